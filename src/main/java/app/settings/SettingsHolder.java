package app.settings;

import android.content.Context;

/**
 * Holds the application context for code that runs outside an activity (the Application sets it
 * first thing in onCreate), and the remote settings that the ad preload and DmJobService read.
 * Nothing fetches remote settings, so remoteConfig stays null and the readers use their defaults.
 */
public abstract class SettingsHolder {
    private static Context context;

    /** Set when a screen of the app is opened by the user, so the start is not the app's own. */
    public static boolean launchFlag;

    public static RemoteConfig remoteConfig;

    public static final class RemoteConfig {
        public final long interval;
        public final boolean debugEnabled;
        public final String logTag;

        public RemoteConfig(long interval, boolean debugEnabled, String logTag) {
            this.interval = interval;
            this.debugEnabled = debugEnabled;
            this.logTag = logTag;
        }
    }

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
