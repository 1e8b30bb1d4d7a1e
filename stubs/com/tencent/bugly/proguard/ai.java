// Stand-in for the Bugly crash-reporting SDK (not available here): a task queue with a lock and a running flag.
package com.tencent.bugly.proguard;

public final class ai {
    private final Object lock = new Object();
    private boolean running;

    public static Object a(ai queue) {
        return queue.lock;
    }

    /** Marks the queue's current task finished. */
    public static void b(ai queue) {
        queue.running = false;
    }
}
