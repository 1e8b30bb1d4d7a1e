/*
 * Shared Android helpers that convert dp to pixels, open an activity or a view-URL intent, and
 * open a private preferences file. Both launch helpers build the intent first, pass it through the
 * optional modifier, and start whatever intent the modifier returns. Two handlers are created once
 * at class load: one on a dedicated background thread and one on the main looper, for callers to
 * post work to.
 */
package app.common;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.belnofen.antivirus.secure.ui.OABaseActivity;

import app.functions.IntentModifier;
import helpers.KotlinIntrinsics;

public abstract class AppUtils {
    public static long lastTimestamp;
    public static boolean isEnabled;
    public static final Handler workerHandler;
    public static final Handler mainHandler;

    static {
        // The thread must be started before getLooper is read, or no looper exists yet; nothing
        // here quits it, so it runs for the life of the process.
        HandlerThread handlerThread = new HandlerThread("face");
        handlerThread.start();
        workerHandler = new Handler(handlerThread.getLooper());
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static final int dpToPx(Context context, int i) {
        KotlinIntrinsics.checkParameterNotNull(context, "context");
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) ((i * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    public static final void launchActivity(Context context, Class cls, IntentModifier intentModifier) {
        KotlinIntrinsics.checkParameterNotNull(context, "<this>");
        Intent intent = new Intent(context, cls);
        if (intentModifier != null) {
            // The modifier's return value replaces the intent, so a modifier may hand back a
            // different Intent rather than editing the one passed in.
            intent = (Intent) intentModifier.invoke(intent);
        }
        context.startActivity(intent);
    }

    public static final void openUrl(OABaseActivity activity, String uri, IntentModifier intentModifier) {
        KotlinIntrinsics.checkParameterNotNull(uri, "uri");
        Uri parsed = Uri.parse(uri);
        KotlinIntrinsics.checkValueNotNull(parsed, "parse(this)");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(parsed);
        if (intentModifier != null) {
            intent = (Intent) intentModifier.invoke(intent);
        }
        activity.startActivity(intent);
    }

    public static final SharedPreferences getPrefs(Context context) {
        KotlinIntrinsics.checkParameterNotNull(context, "<this>");
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
        SharedPreferences sharedPreferences = context.getSharedPreferences("OneAntivirus", 0);
        KotlinIntrinsics.checkValueNotNull(sharedPreferences, "getSharedPreferences(\"On\u2026s\", Context.MODE_PRIVATE)");
        return sharedPreferences;
    }
}
