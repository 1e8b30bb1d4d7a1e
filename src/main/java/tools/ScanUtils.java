package tools;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;

import model.ScanResult;

public final class ScanUtils {
    private ScanUtils() {
    }

    public static String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) builder.append(String.format("%02x", b & 0xff));
        return builder.toString();
    }

    /** Category 1 results are flagged by the cloud; they are reported to the log. */
    public static void reportFlagged(Context context, ArrayList flagged) {
        for (ScanResult result : (ArrayList<ScanResult>) flagged) {
            Log.w("TL", "Flagged: " + result.md5 + " " + result.virusName + " " + result.filePath);
        }
    }
}
