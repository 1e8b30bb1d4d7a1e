// Stand-in for the billing library's internal logger.
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public final class p_2 {
    public static void e(String tag, String msg) {
        Log.w(tag, msg);
    }
}
