package strategy;

/** The platform's own Throwable.addSuppressed, found by reflection (app.util.ThrowableMethods). */
public class DefaultSuppressStrategy implements SuppressStrategy {
}
