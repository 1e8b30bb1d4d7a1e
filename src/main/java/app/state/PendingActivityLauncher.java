/*
 * Launches an activity once a dialog appears: as the dialog's show listener, it wraps the intent
 * given to the constructor in a PendingIntent and sends it at once, using the stored context and
 * flags.
 */
package app.state;

import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class PendingActivityLauncher implements DialogInterface.OnShowListener {
    public final Context context;
    public final Intent intent;
    public final PendingFlags flags;

    public PendingActivityLauncher(Context context, Intent intent, PendingFlags flags) {
        this.context = context;
        this.intent = intent;
        this.flags = flags;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        // Each field is copied to a local and checked first, so a null context, intent or flags
        // fails before any PendingIntent is built.
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        Intent intent = this.intent;
        Intrinsics.checkNotNullParameter(intent, "$intent");
        PendingFlags flags = this.flags;
        Intrinsics.checkNotNullParameter(flags, "$flags");
        try {
            // Request code 1 and flags.value are used for the PendingIntent; a CanceledException
            // from send is rethrown unchecked because onShow cannot declare it.
            PendingIntent.getActivity(context, 1, intent, flags.value).send();
        } catch (PendingIntent.CanceledException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
