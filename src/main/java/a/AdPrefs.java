package a;

public abstract class AdPrefs {
    /** Appends value and suffix to the builder and returns the text. */
    public static String concat(StringBuilder sb, String value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
