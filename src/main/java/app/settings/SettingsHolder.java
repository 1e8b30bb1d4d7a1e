package app.settings;

import android.content.Context;

/**
 * Holds the application context for code that runs outside an activity. The Application sets it
 * first thing in onCreate.
 */
public abstract class SettingsHolder {
    private static Context context;

    /** Set when a screen of the app is opened by the user, so the start is not the app's own. */
    public static boolean launchFlag;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
    }

    public static Context appContext() {
        if (context == null) {
            throw new IllegalStateException("application context not set");
        }
        return context;
    }
}
