/*
 * Owns an event manager. checkInitialized throws IllegalStateException if the manager is missing
 * or not initialised.
 */
package app.task;

public final class ServiceHost {
    public final EventManager eventManager = new EventManager();

    public static void checkInitialized(EventManager manager) {
        if (manager == null) throw new IllegalStateException("Component not created");
        manager.verifyInitialized();
    }
}
