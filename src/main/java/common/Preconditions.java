/*
 * Argument and state checks that each throw the standard exception type for their failure, and
 * return the checked value when there is one.
 */
package common;

public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) throw new NullPointerException("null reference");
        return value;
    }

    public static void checkState(boolean state, String message) {
        if (!state) throw new IllegalStateException(message);
    }

    /**
     * A null string and a zero-length string both get the same IllegalArgumentException.
     */
    public static String checkNotEmpty(String value) {
        if (value == null || value.isEmpty()) throw new IllegalArgumentException("Given String is empty or null");
        return value;
    }
}
