package text;

public final class StringUtils {
    private StringUtils() {
    }

    public static String replace(String value, String target, String replacement) {
        return value.replace(target, replacement);
    }
}
