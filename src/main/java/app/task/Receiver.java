/*
 * An upload component with no behaviour beyond Component's counted, one-time initialize.
 */
package app.task;

public final class Receiver extends Component {
    public Receiver(MeasurementService service) {
        super(service);
    }
}
