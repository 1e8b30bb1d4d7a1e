package firebase;

import android.content.Context;

import app.settings.SettingsHolder;

/**
 * The default Firebase app, made on first use from the application context the Application holds
 * (as Firebase's start-up provider would at process start).
 */
public final class FirebaseAppHolder {
    private static FirebaseAppHolder instance;

    public final Context context;
    public final Context applicationContext;
    private boolean deleted;

    private FirebaseAppHolder(Context context) {
        this.context = context;
        this.applicationContext = context;
    }

    public static synchronized FirebaseAppHolder getInstance() {
        if (instance == null) {
            instance = new FirebaseAppHolder(SettingsHolder.appContext());
        }
        return instance;
    }

    public void checkNotDeleted() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    public void checkState() {
        checkNotDeleted();
    }

    public void ensureActive() {
        checkNotDeleted();
    }

    public void ensureReady() {
        checkNotDeleted();
    }
}
