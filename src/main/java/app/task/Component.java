package app.task;

/** An upload component of the measurement service; counts itself started once initialized. */
public abstract class Component {
    public final MeasurementService service;
    public boolean initialized;

    protected Component(MeasurementService service) {
        this.service = service;
    }

    public void initialize() {
        if (initialized) throw new IllegalStateException("Can't initialize twice");
        initialized = true;
        service.startedComponents++;
    }
}
