/*
 * Wraps the Android context a measurement service was created with.
 */
package app.task;

import android.content.Context;

public final class ServiceContext {
    public final Context context;

    public ServiceContext(Context context) {
        this.context = context;
    }
}
