/*
 * A null check that returns its argument, throwing NullPointerException with a fixed message.
 */
package preconditions;

public final class Checks {
    private Checks() {
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) throw new NullPointerException("Argument must not be null");
        return value;
    }
}
