package helpers;

/**
 * Byte array helpers.
 */
public final class ByteArrays {
    private ByteArrays() {
    }

    /** The first index at which needle occurs in haystack, or -1. */
    public static int indexOf(byte[] haystack, byte[] needle) {
        outer:
        for (int i = 0; i <= haystack.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (haystack[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
