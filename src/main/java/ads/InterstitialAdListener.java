/*
 * Receives interstitial ad events from the ad SDK and plays one of two roles, chosen by kind. In
 * the showing role (kind 0), it records show and close events in Firebase Analytics. While the
 * owning activity is neither finishing nor destroyed, it also runs the caller's follow-up action
 * when the video ends or the ad closes. In the loading role (any other kind), it logs a request
 * success or failure event tagged with the request source, then resumes a suspended coroutine with
 * TRUE or FALSE. All events share one lazily created FirebaseAnalytics instance, held in
 * AnalyticsHolder and guarded by its lock.
 */
package ads;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitialExListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import analytics.AnalyticsHolder;
import firebase.FirebaseAppHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CancellableContinuation;

public final class InterstitialAdListener implements ATInterstitialExListener {
    // kind 0: owner is the showing activity and callback runs after the ad;
    // otherwise: owner is the request source and callback is the waiting continuation.
    public final Object owner;
    public final Object callback;
    /**
     * Only the value 0 is compared, so 1, 2 and -5 all take the default branch and select the same
     * loading role.
     */
    public final int kind;

    /**
     * Nothing is checked here. The casts happen later, in the callbacks. With kind 0, owner must
     * be an AppCompatActivity and callback a Function0. With any other kind, owner must be a String and
     * callback a CancellableContinuation. A mismatch raises ClassCastException on the ad SDK's callback.
     */
    public InterstitialAdListener(Object owner, int kind, Object callback) {
        this.kind = kind;
        this.owner = owner;
        this.callback = callback;
    }

    @Override // com.anythink.interstitial.api.ATInterstitialExListener
    public final void onDeeplinkCallback(ATAdInfo atAdInfo, boolean status) {
        // Neither branch acts on the deeplink result: both only reject a null adInfo. Kind 0 also
        // builds a message string that goes no further than a null check.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(atAdInfo, "adInfo");
                Intrinsics.checkNotNullParameter("onDeeplinkCallback:" + atAdInfo + "--status:" + status, "msg");
                return;
            default:
                Intrinsics.checkNotNullParameter(atAdInfo, "adInfo");
                return;
        }
    }

    @Override // com.anythink.interstitial.api.ATInterstitialExListener
    public final void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo networkConfirmInfo) {
        // This method does not act on the download confirmation itself. Both branches only check
        // their three arguments for null and return.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(atAdInfo, "adInfo");
                Intrinsics.checkNotNullParameter(networkConfirmInfo, "networkConfirmInfo");
                Intrinsics.checkNotNullParameter("onDownloadConfirm: adInfo=" + atAdInfo, "msg");
                return;
            default:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(atAdInfo, "adInfo");
                Intrinsics.checkNotNullParameter(networkConfirmInfo, "networkConfirmInfo");
                return;
        }
    }

    @Override // com.anythink.interstitial.api.ATInterstitialExListener
    public final void onInterstitialAdClicked(ATAdInfo atAdInfo) {
        // Clicks are not recorded in analytics in either role; the entity is only checked for
        // null.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(atAdInfo, "entity");
                Intrinsics.checkNotNullParameter("onInterstitialAdClicked:\n" + atAdInfo, "msg");
                return;
            default:
                Intrinsics.checkNotNullParameter(atAdInfo, "entity");
                return;
        }
    }

    @Override // com.anythink.interstitial.api.ATInterstitialExListener
    public final void onInterstitialAdClose(ATAdInfo atAdInfo) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(atAdInfo, "entity");
                Intrinsics.checkNotNullParameter("onInterstitialAdClose:\n" + atAdInfo, "msg");
                // The activity state is checked first, so a close that arrives after the activity
                // began finishing or was destroyed logs no inter_ad_close event and skips the
                // callback.
                if (!((AppCompatActivity) this.owner).isFinishing() && !((AppCompatActivity) this.owner).isDestroyed()) {
                    // Double-checked lazy creation: the unlocked test skips the lock once the
                    // instance exists. The second test inside the lock stops two threads that both
                    // saw null from each creating one. checkState runs on the Firebase app holder
                    // before its context goes to FirebaseAnalytics.getInstance.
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
                    // A null here raises NullPointerException at this point rather than later
                    // inside logEvent.
                    Intrinsics.checkNotNull(analytics);
                    // The event is logged before the callback runs, so it is recorded even if the
                    // callback throws. The callback runs here whether or not
                    // onInterstitialAdVideoEnd has already run it.
                    analytics.logEvent("inter_ad_close", null);
                    ((Function0) this.callback).invoke();
                    return;
                }
                // The activity is finishing or destroyed, so the method returns without logging or
                // calling back.
                return;
            default:
                Intrinsics.checkNotNullParameter(atAdInfo, "entity");
                return;
        }
    }

    @Override // com.anythink.interstitial.api.ATInterstitialExListener
    public final void onInterstitialAdLoadFail(AdError adError) {
        switch (this.kind) {
            case 0:
                // In the showing role, a load failure is only null-checked. No event is logged and
                // the follow-up callback is not run.
                Intrinsics.checkNotNullParameter(adError, "adError");
                Intrinsics.checkNotNullParameter(" onInterstitialAdLoadFail:\n" + adError.getFullErrorInfo(), "msg");
                return;
            default:
                Intrinsics.checkNotNullParameter(adError, "adError");
                Intrinsics.checkNotNullParameter("preloadInterstitialAd --> onInterstitialAdLoadFail adError:" + adError.getFullErrorInfo() + ", thread:" + Thread.currentThread().getName() + " from:" + ((String) this.owner), "msg");
                // The bundle carries the request source under from and the SDK's full error text
                // under reason.
                Bundle bundle = new Bundle();
                bundle.putString("from", (String) this.owner);
                bundle.putString("reason", adError.getFullErrorInfo());
                // Same double-checked lazy creation of the shared analytics instance as in the
                // close callback.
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
                // The event is logged before the continuation is checked, so it is sent whether or
                // not anyone is still waiting.
                analytics.logEvent("inter_request_fail", bundle);
                // resumeWith is reached only when isActive() returns true. Otherwise the failure is
                // logged and dropped. The waiter receives FALSE for failure and TRUE for success.
                if (((CancellableContinuation) this.callback).isActive()) {
                    ((CancellableContinuation) this.callback).resumeWith(Boolean.FALSE);
                    return;
                }
                return;
        }
    }

    @Override // com.anythink.interstitial.api.ATInterstitialExListener
    public final void onInterstitialAdLoaded() {
        switch (this.kind) {
            case 0:
                // A completed load needs no action in the showing role, and no analytics event is
                // logged for it.
                return;
            default:
                Intrinsics.checkNotNullParameter("preloadInterstitialAd --> onInterstitialAdLoaded thread:" + Thread.currentThread().getName() + " from:" + ((String) this.owner), "msg");
                Bundle bundle = new Bundle();
                // Success events carry only the source, with no reason entry.
                bundle.putString("from", (String) this.owner);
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
                analytics.logEvent("inter_request_success", bundle);
                // Resuming makes the continuation inactive. So whichever of loaded and load-fail
                // arrives first, while the waiter is active, decides its result; a later one is
                // logged but not delivered.
                if (((CancellableContinuation) this.callback).isActive()) {
                    ((CancellableContinuation) this.callback).resumeWith(Boolean.TRUE);
                    return;
                }
                return;
        }
    }

    @Override // com.anythink.interstitial.api.ATInterstitialExListener
    public final void onInterstitialAdShow(ATAdInfo atAdInfo) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(atAdInfo, "entity");
                // Only the showing role logs a show event. It is logged without ad details, before
                // the message string is built.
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
                analytics.logEvent("inter_ad_show", null);
                Intrinsics.checkNotNullParameter("onInterstitialAdShow:\n" + atAdInfo, "msg");
                return;
            default:
                Intrinsics.checkNotNullParameter(atAdInfo, "entity");
                return;
        }
    }

    @Override // com.anythink.interstitial.api.ATInterstitialExListener
    public final void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(atAdInfo, "entity");
                Intrinsics.checkNotNullParameter("onInterstitialAdVideoEnd:\n" + atAdInfo, "msg");
                // The same follow-up callback as in onInterstitialAdClose is run, under the same
                // activity check. When both events arrive for a live activity, the callback is
                // invoked once from each.
                if (!((AppCompatActivity) this.owner).isFinishing() && !((AppCompatActivity) this.owner).isDestroyed()) {
                    ((Function0) this.callback).invoke();
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(atAdInfo, "entity");
                return;
        }
    }

    @Override // com.anythink.interstitial.api.ATInterstitialExListener
    public final void onInterstitialAdVideoError(AdError adError) {
        switch (this.kind) {
            case 0:
                // Video errors are only null-checked: no event is logged and the follow-up
                // callback is not run.
                Intrinsics.checkNotNullParameter(adError, "adError");
                Intrinsics.checkNotNullParameter("onInterstitialAdVideoError:\n" + adError.getFullErrorInfo(), "msg");
                return;
            default:
                Intrinsics.checkNotNullParameter(adError, "adError");
                return;
        }
    }

    @Override // com.anythink.interstitial.api.ATInterstitialExListener
    public final void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
        switch (this.kind) {
            case 0:
                // Video start needs no action in either role beyond the null check.
                Intrinsics.checkNotNullParameter(atAdInfo, "entity");
                Intrinsics.checkNotNullParameter("onInterstitialAdVideoStart:\n" + atAdInfo, "msg");
                return;
            default:
                Intrinsics.checkNotNullParameter(atAdInfo, "entity");
                return;
        }
    }
}
