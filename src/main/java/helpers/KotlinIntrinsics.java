/*
 * Static helpers that throw NullPointerException with a message naming the null value, compare two
 * values that may be null, hash a file's bytes with MD5 and log an exception. Each check returns
 * quietly for a non-null value. The paired aliases just call the main form, so they give the same
 * message text.
 */
package helpers;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * Null checks in the form Kotlin emits them, plus the scan SDK's file hash and exception logging.
 */
public final class KotlinIntrinsics {
    private KotlinIntrinsics() {
    }

    public static boolean areEqual(Object first, Object second) {
        // Two nulls are equal, a null and a non-null never are, and otherwise the first object's
        // equals decides.
        return first == null ? second == null : first.equals(second);
    }

    public static void checkNotNull(Object value) {
        if (value == null) throw new NullPointerException();
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) throw new NullPointerException(message);
    }

    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }

    public static void checkParameterNotNull(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        if (value == null) throw new NullPointerException(expression + " must not be null");
    }

    public static void checkValueNotNull(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    /** Lower-case hex md5 of the file, the format ScanTask gives; null when it cannot be read. */
    public static String fileHash(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // Reads in 8 KB chunks, so a 20,000-byte file feeds the digest 8192, 8192 and then
            // 3616 bytes.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) digest.update(buffer, 0, read);
            return tools.ScanUtils.toHex(digest.digest());
        } catch (Exception e) {
            // Any failure, from a missing file to an unavailable MD5 digest, gives null instead of
            // a partial hash.
            return null;
        }
    }

    public static void logException(Exception exception, StringBuilder prefix) {
        // Appends to the caller's builder, so it still holds the message afterwards; a null
        // message is appended as the text "null".
        Log.e("TL", prefix.append(exception.getMessage()).toString());
    }
}
