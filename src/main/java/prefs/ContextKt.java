package prefs;

import android.content.Context;

/**
 * The scan SDK's settings (host_url, api version, client options). Kept apart from the SDK's own
 * preferences file, which the client clears on every start.
 */
public final class ContextKt {
    public static final String FILE = "ralvorio_settings";

    private ContextKt() {
    }

    public static void putInt(Context context, int value, String key) {
        context.getSharedPreferences(FILE, 0).edit().putInt(key, value).apply();
    }

    public static String getString(Context context, String key, String defaultValue) {
        return context.getSharedPreferences(FILE, 0).getString(key, defaultValue);
    }
}
