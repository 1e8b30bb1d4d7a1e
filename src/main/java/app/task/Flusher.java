/*
 * An upload component that also records the integer kind given when it is constructed.
 */
package app.task;

public final class Flusher extends Component {
    public final int kind;

    public Flusher(MeasurementService service, int kind) {
        super(service);
        this.kind = kind;
    }
}
