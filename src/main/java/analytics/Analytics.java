/*
 * Sends a named event, without parameters, to Firebase Analytics. The first callers build the
 * shared instance in AnalyticsHolder by checking twice around its lock, so if callers race only
 * one instance is created.
 */
package analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import firebase.FirebaseAppHolder;

/**
 * Logs a named event through the shared analytics instance.
 */
public final class Analytics {
    private Analytics() {
    }

    public static void logEvent(String name) {
        if (AnalyticsHolder.analytics == null) {
            synchronized (AnalyticsHolder.lock) {
                if (AnalyticsHolder.analytics == null) {
                    FirebaseAppHolder app = FirebaseAppHolder.getInstance();
                    app.checkNotDeleted();
                    AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(app.applicationContext);
                }
            }
        }
        AnalyticsHolder.analytics.logEvent(name, null);
    }
}
