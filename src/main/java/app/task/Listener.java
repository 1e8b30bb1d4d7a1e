/*
 * Only keeps a reference to its measurement service and has no behaviour of its own.
 */
package app.task;

public final class Listener {
    public final MeasurementService service;

    public Listener(MeasurementService service) {
        this.service = service;
    }
}
