package app.launch;

import kotlin.Unit;
import app.common.AppUtils;
import kotlin.coroutines.Continuation;
import firebase.FirebaseAppHolder;
import app.referrer.ReferrerHelper;
import app.settings.SettingsHolder;
import helpers.KotlinIntrinsics;
import analytics.AnalyticsHolder;

import com.applovin.impl.sdk.a0_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlinx.coroutines.flow.FlowCollector;

public final class SelfStartReporter implements FlowCollector {
    public static final SelfStartReporter SELF_START = new SelfStartReporter(0);
    public static final SelfStartReporter OTHER_START = new SelfStartReporter(1);
    public final int kind;

    public SelfStartReporter(int i) {
        this.kind = i;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return onSelfStart((Boolean) obj);
            default:
                return onSelfStart((Boolean) obj);
        }
    }

    private static void reportSelfStart(boolean selfStart) {
        KotlinIntrinsics.checkParameterNotNull("is self start:" + selfStart, "msg");
        if (selfStart && ReferrerHelper.firstInstall) {
            // lazily create the shared analytics instance (double-checked locking)
            if (AnalyticsHolder.analytics == null) {
                synchronized (AnalyticsHolder.lock) {
                    if (AnalyticsHolder.analytics == null) {
                        FirebaseAppHolder app = FirebaseAppHolder.getInstance();
                        app.ensureReady();
                        AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(app.context);
                    }
                }
            }
            FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.analytics;
            KotlinIntrinsics.checkNotNull(firebaseAnalytics);
            firebaseAnalytics.logEvent("self_starting", null);
        }
    }

    public final Unit onSelfStart(boolean selfStart) {
        switch (this.kind) {
            case 0:
                KotlinIntrinsics.checkParameterNotNull("is self start:" + selfStart, "msg");
                if (selfStart) {
                    if (ReferrerHelper.firstInstall) {
                        // lazily create the shared analytics instance (double-checked locking)
                        if (AnalyticsHolder.analytics == null) {
                            synchronized (AnalyticsHolder.lock) {
                                if (AnalyticsHolder.analytics == null) {
                                    FirebaseAppHolder app = FirebaseAppHolder.getInstance();
                                    app.ensureReady();
                                    AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(app.context);
                                }
                            }
                        }
                        FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.analytics;
                        KotlinIntrinsics.checkNotNull(firebaseAnalytics);
                        firebaseAnalytics.logEvent("self_starting", null);
                    }
                    if (ReferrerHelper.firstInstall || SettingsHolder.launchFlag) {
                        AppUtils.mainHandler.postDelayed(new a0_2(2), 3000L);
                        break;
                    }
                }
                break;
            default:
                reportSelfStart(selfStart);
                break;
        }
        return Unit.INSTANCE;
    }
}
