package app.runtime;

public abstract class MessageBuilder {
    /** prefix + value + suffix, in a builder. */
    public static StringBuilder concat(String prefix, int value, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        sb.append(suffix);
        return sb;
    }
}
