package analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The shared analytics instance, created once under lock by its first user.
 */
public final class AnalyticsHolder {
    public static final Object lock = new Object();
    public static volatile FirebaseAnalytics analytics;

    private AnalyticsHolder() {
    }
}
