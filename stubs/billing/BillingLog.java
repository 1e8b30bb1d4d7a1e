// Stand-in for the billing library's internal logger.
package billing;

import android.util.Log;

public final class BillingLog {
    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }
}
