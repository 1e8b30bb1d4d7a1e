/*
 * Turns the result of a native ad load into a Boolean for a waiting coroutine, plus an analytics
 * event tagged with the request source. A failure logs native_request_fail with the source and
 * error text, then resumes with FALSE. A success reports entry into the native ad scenario, logs
 * native_request_success, then resumes with TRUE. Both paths share the lazily created
 * FirebaseAnalytics instance held in AnalyticsHolder.
 */
package ads;

import android.os.Bundle;

import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import analytics.AnalyticsHolder;
import firebase.FirebaseAppHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuation;

public final class NativeAdLoadListener implements ATNativeNetworkListener {
    public final String from;
    /**
     * The field is typed Continuation, but the constructor accepts only CancellableContinuation.
     * That is why the casts back below always succeed.
     */
    public final Continuation continuation;

    public NativeAdLoadListener(String from, CancellableContinuation continuation) {
        this.from = from;
        this.continuation = continuation;
    }

    @Override
    public final void onNativeAdLoadFail(AdError adError) {
        // adError may be null here. String concatenation prints it as null, and the reason below
        // falls back to an empty string.
        Intrinsics.checkNotNullParameter("loadNativeAd --> onNativeAdLoadFail: e:" + adError + " from:" + this.from, "msg");
        Bundle bundle = new Bundle();
        bundle.putString("from", this.from);
        // Two cases end in an empty reason: a null adError, and a null result from
        // getFullErrorInfo. For example, a null adError gives reason "".
        String fullErrorInfo = "";
        if (adError != null) {
            fullErrorInfo = adError.getFullErrorInfo();
        }
        bundle.putString("reason", fullErrorInfo == null ? "" : fullErrorInfo);
        // Double-checked lazy creation of the shared analytics instance, the same as in the
        // interstitial listener.
        if (AnalyticsHolder.analytics == null) {
            synchronized (AnalyticsHolder.lock) {
                if (AnalyticsHolder.analytics == null) {
                    FirebaseAppHolder app = FirebaseAppHolder.getInstance();
                    app.checkState();
                    AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(app.context);
                }
            }
        }
        FirebaseAnalytics analytics = AnalyticsHolder.analytics;
        Intrinsics.checkNotNull(analytics);
        analytics.logEvent("native_request_fail", bundle);
        // The result is delivered only when isActive() returns true. Otherwise the failure is logged and
        // nothing resumes.
        if (((CancellableContinuation) this.continuation).isActive()) {
            ((CancellableContinuation) this.continuation).resumeWith(Boolean.FALSE);
        }
    }

    @Override
    public final void onNativeAdLoaded() {
        Intrinsics.checkNotNullParameter("loadNativeAd --> onNativeAdLoaded: from:" + this.from, "msg");
        // Entry into the native ad scenario is reported to the SDK with scenario "1" before the
        // success event is logged.
        ATNative.entryAdScenario("YOUR_NATIVE_PLACEMENT_ID", "1");
        Bundle bundle = new Bundle();
        bundle.putString("from", this.from);
        if (AnalyticsHolder.analytics == null) {
            synchronized (AnalyticsHolder.lock) {
                if (AnalyticsHolder.analytics == null) {
                    FirebaseAppHolder app = FirebaseAppHolder.getInstance();
                    app.checkState();
                    AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(app.context);
                }
            }
        }
        FirebaseAnalytics analytics = AnalyticsHolder.analytics;
        Intrinsics.checkNotNull(analytics);
        analytics.logEvent("native_request_success", bundle);
        // Resuming makes the continuation inactive, so whichever of loaded and load-fail arrives
        // first decides the result. A later call only logs its event.
        if (((CancellableContinuation) this.continuation).isActive()) {
            ((CancellableContinuation) this.continuation).resumeWith(Boolean.TRUE);
        }
    }
}
