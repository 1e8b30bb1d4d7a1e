package androidx.activity.result;

import android.content.Context;

/**
 * Options of the cloud scan client: u the context, v the region, n the connect timeout and t the
 * read timeout in milliseconds (0 would wait forever, so both start usable).
 */
public final class j_2 {
    public Object u;
    public Object v;
    public int n = 15000;
    public int t = 30000;

    public j_2(Context context) {
        this.u = context.getApplicationContext();
    }
}
