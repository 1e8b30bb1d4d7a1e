/*
 * Holds an integer count, starting at 0, alongside its measurement service.
 */
package app.task;

public final class Counter {
    public final MeasurementService service;
    public int count;

    public Counter(MeasurementService service) {
        this.service = service;
    }
}
