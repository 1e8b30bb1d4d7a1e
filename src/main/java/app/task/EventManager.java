package app.task;

import intercept.Interceptor;

/** Holds the measurement event interceptor; set only on the worker thread once initialized. */
public final class EventManager {
    public final MeasurementService.TaskQueue queue = new MeasurementService.TaskQueue();
    public Interceptor interceptor;
    public boolean initialized = true;

    public void verifyWorkerThread() {
        queue.checkOnWorkerThread();
    }

    public void verifyInitialized() {
        if (!initialized) throw new IllegalStateException("Not initialized");
    }
}
