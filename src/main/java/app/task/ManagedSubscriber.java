/*
 * An upload component whose prepare only sets the prepared flag, independently of Component's
 * initialize.
 */
package app.task;

public final class ManagedSubscriber extends Component {
    public boolean prepared;

    public ManagedSubscriber(MeasurementService service) {
        super(service);
    }

    public void prepare() {
        prepared = true;
    }
}
