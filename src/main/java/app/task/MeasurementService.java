/*
 * Holds the upload service's components, its preferences and a list of deferred tasks. Each
 * component's initialize adds one to startedComponents, kept alongside expectedComponents, which
 * starts at 6. checkComponent rejects a component that is missing or not yet initialised.
 * runPendingTasks drains the deferred list only after initialized is set, and startProcessing sets
 * processing and then tries to drain it.
 */
package app.task;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/** The upload service the measurement tasks set up: its components and a queue of pending tasks. */
public final class MeasurementService implements PreferenceStore {
    public final Context context;
    public final TaskQueue taskQueue = new TaskQueue();
    public final ServiceConfig config = new ServiceConfig();
    public final Logger logger = new Logger();
    public ServiceContext serviceContext;
    public List<Runnable> pendingTasks;
    public Counter counter;
    public ManagedSubscriber subscriber;
    public Monitor monitor;
    public Collector collector;
    public Flusher flusher;
    public Receiver receiver;
    public Listener listener;
    public int startedComponents;
    public int expectedComponents = 6;
    public boolean initialized;
    public boolean processing;

    /**
     * analytics is held as an untyped object and only handed back through getAnalytics.
     */
    public final Object analytics;

    public MeasurementService(Context context, Object analytics) {
        this.context = context;
        this.analytics = analytics;
        this.serviceContext = new ServiceContext(context);
    }

    public void ensureReady() {
        if (serviceContext == null) throw new IllegalStateException("Service not ready");
    }

    public TaskQueue getTaskQueue() {
        return taskQueue;
    }

    public ServiceConfig getConfig() {
        return config;
    }

    public Logger getLogger() {
        return logger;
    }

    public Object getAnalytics() {
        return analytics;
    }

    @Override
    public SharedPreferences getPreferences() {
        // Mode 0 is MODE_PRIVATE. The platform hands back the same preferences instance for the
        // same file name on each call.
        return context.getSharedPreferences("measurement_service", 0);
    }

    /** Runs the queued tasks once the components are set up. */
    public void runPendingTasks() {
        // Before initialization, or while no list exists, nothing runs, and queued tasks wait for
        // a later call.
        if (!initialized || pendingTasks == null) return;
        // Copying and then clearing means a task that queues more work adds it to the emptied list
        // rather than the one being walked. Those new tasks run on the next call.
        List<Runnable> tasks = new ArrayList<>(pendingTasks);
        pendingTasks.clear();
        for (Runnable task : tasks) task.run();
    }

    public void startProcessing() {
        processing = true;
        // If the service is not yet initialised, processing is still set and the tasks keep
        // waiting.
        runPendingTasks();
    }

    public static void checkComponent(Component component) {
        if (component == null) throw new IllegalStateException("Upload component not created");
        // Creation and initialisation are checked separately, so the message names which step is
        // missing.
        if (!component.initialized) throw new IllegalStateException("Upload component not initialized");
    }

    /** The worker thread the service's tasks must run on: the first thread that checks. */
    public static final class TaskQueue {
        private Thread worker;

        public synchronized void checkOnWorkerThread() {
            // The first caller becomes the worker. synchronized keeps two first callers from both
            // claiming it.
            if (worker == null) worker = Thread.currentThread();
            if (worker != Thread.currentThread()) throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
