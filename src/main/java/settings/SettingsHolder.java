package settings;

/**
 * The application context holder (app.settings.SettingsHolder) under the name the ad preload and
 * DmJobService import, with the remote settings they read. Nothing fetches remote settings, so
 * remoteConfig stays null and the readers use their defaults.
 */
public abstract class SettingsHolder extends app.settings.SettingsHolder {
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
}
