// Stand-in for the com.anythink ad SDK (not served): what every ad format shares. A request needs a
// network connection, as the real SDK's does; the result is reported on the main thread.
package com.anythink.core.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public abstract class ATAdLoader {
    protected static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Null when the device has a network connection, else the error a request fails with. */
    protected static AdError networkError(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() ? null : new AdError("2001", "Network error: no connection");
    }
}
