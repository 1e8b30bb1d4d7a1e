/*
 * An upload component with no behaviour beyond Component's counted, one-time initialize.
 */
package app.task;

public final class Collector extends Component {
    public Collector(MeasurementService service) {
        super(service);
    }
}
