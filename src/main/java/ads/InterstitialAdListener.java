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
import i6.d_2;
import p9.a_2;
import y9.h_2;

/**
 * One listener serves two roles chosen by kind: 0 drives a shown ad, and every other value takes
 * the default branch, which handles a preload request.
 */
public final class InterstitialAdListener implements ATInterstitialExListener {
    // kind 0: owner is the showing activity and callback runs after the ad;
    // otherwise: owner is the request source and callback is the waiting continuation.
    public final Object owner;
    public final Object callback;
    public final int kind;

    /**
     * Nothing is checked here. The casts happen later, in the callbacks. With kind 0, owner must
     * be an AppCompatActivity and callback an a_2. With any other kind, owner must be a String and
     * callback an h_2. A mismatch raises ClassCastException on the ad SDK's callback.
     */
    public InterstitialAdListener(Object owner, int kind, Object callback) {
        this.kind = kind;
        this.owner = owner;
        this.callback = callback;
    }

    @Override // com.anythink.interstitial.api.ATInterstitialExListener
    public final void onDeeplinkCallback(ATAdInfo atAdInfo, boolean status) {
        switch (this.kind) {
            case 0:
                d_2.m(atAdInfo, "adInfo");
                d_2.m("onDeeplinkCallback:" + atAdInfo + "--status:" + status, "msg");
                return;
            default:
                d_2.m(atAdInfo, "adInfo");
                return;
        }
    }

    @Override // com.anythink.interstitial.api.ATInterstitialExListener
    public final void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo networkConfirmInfo) {
        switch (this.kind) {
            case 0:
                d_2.m(context, "context");
                d_2.m(atAdInfo, "adInfo");
                d_2.m(networkConfirmInfo, "networkConfirmInfo");
                d_2.m("onDownloadConfirm: adInfo=" + atAdInfo, "msg");
                return;
            default:
                d_2.m(context, "context");
                d_2.m(atAdInfo, "adInfo");
                d_2.m(networkConfirmInfo, "networkConfirmInfo");
                return;
        }
    }

    @Override // com.anythink.interstitial.api.ATInterstitialExListener
    public final void onInterstitialAdClicked(ATAdInfo atAdInfo) {
        switch (this.kind) {
            case 0:
                d_2.m(atAdInfo, "entity");
                d_2.m("onInterstitialAdClicked:\n" + atAdInfo, "msg");
                return;
            default:
                d_2.m(atAdInfo, "entity");
                return;
        }
    }

    @Override // com.anythink.interstitial.api.ATInterstitialExListener
    public final void onInterstitialAdClose(ATAdInfo atAdInfo) {
        switch (this.kind) {
            case 0:
                d_2.m(atAdInfo, "entity");
                d_2.m("onInterstitialAdClose:\n" + atAdInfo, "msg");
                // The callback and the close event run only while the activity is neither
                // finishing nor destroyed. This keeps the follow-up from acting on a dead screen.
                if (!((AppCompatActivity) this.owner).isFinishing() && !((AppCompatActivity) this.owner).isDestroyed()) {
                    // Double-checked lazy creation under AnalyticsHolder.lock, so only one thread
                    // builds the shared instance. Later calls skip the lock once it is set.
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
                    d_2.j(analytics);
                    analytics.logEvent("inter_ad_close", null);
                    ((a_2) this.callback).invoke();
                    return;
                }
                return;
            default:
                d_2.m(atAdInfo, "entity");
                return;
        }
    }

    @Override // com.anythink.interstitial.api.ATInterstitialExListener
    public final void onInterstitialAdLoadFail(AdError adError) {
        switch (this.kind) {
            case 0:
                d_2.m(adError, "adError");
                // For kind 0 a load failure is only logged. The callback is never run.
                d_2.m(" onInterstitialAdLoadFail:\n" + adError.getFullErrorInfo(), "msg");
                return;
            default:
                d_2.m(adError, "adError");
                // The "from" tag is the owner String. It appears in both the log line and the
                // event bundle.
                d_2.m("preloadInterstitialAd --> onInterstitialAdLoadFail adError:" + adError.getFullErrorInfo() + ", thread:" + Thread.currentThread().getName() + " from:" + ((String) this.owner), "msg");
                Bundle bundle = new Bundle();
                bundle.putString("from", (String) this.owner);
                bundle.putString("reason", adError.getFullErrorInfo());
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
                d_2.j(analytics);
                analytics.logEvent("inter_request_fail", bundle);
                // resumeWith is reached only when r() returns true. Otherwise the failure is
                // logged and dropped. The waiter receives FALSE for failure and TRUE for success.
                if (((h_2) this.callback).r()) {
                    ((h_2) this.callback).resumeWith(Boolean.FALSE);
                    return;
                }
                return;
        }
    }

    @Override // com.anythink.interstitial.api.ATInterstitialExListener
    public final void onInterstitialAdLoaded() {
        switch (this.kind) {
            case 0:
                // Kind 0 ignores load completion; only the default branch reports requests.
                return;
            default:
                d_2.m("preloadInterstitialAd --> onInterstitialAdLoaded thread:" + Thread.currentThread().getName() + " from:" + ((String) this.owner), "msg");
                Bundle bundle = new Bundle();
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
                d_2.j(analytics);
                analytics.logEvent("inter_request_success", bundle);
                // Same guard as the failure path; success resumes with TRUE.
                if (((h_2) this.callback).r()) {
                    ((h_2) this.callback).resumeWith(Boolean.TRUE);
                    return;
                }
                return;
        }
    }

    @Override // com.anythink.interstitial.api.ATInterstitialExListener
    public final void onInterstitialAdShow(ATAdInfo atAdInfo) {
        switch (this.kind) {
            case 0:
                // The show event is logged whatever state the activity is in. Close is the only
                // event gated on the activity.
                d_2.m(atAdInfo, "entity");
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
                d_2.j(analytics);
                analytics.logEvent("inter_ad_show", null);
                d_2.m("onInterstitialAdShow:\n" + atAdInfo, "msg");
                return;
            default:
                d_2.m(atAdInfo, "entity");
                return;
        }
    }

    @Override // com.anythink.interstitial.api.ATInterstitialExListener
    public final void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
        switch (this.kind) {
            case 0:
                d_2.m(atAdInfo, "entity");
                d_2.m("onInterstitialAdVideoEnd:\n" + atAdInfo, "msg");
                // Same liveness check as on close. Without it the callback could touch a finishing
                // activity.
                if (!((AppCompatActivity) this.owner).isFinishing() && !((AppCompatActivity) this.owner).isDestroyed()) {
                    ((a_2) this.callback).invoke();
                    return;
                }
                return;
            default:
                d_2.m(atAdInfo, "entity");
                return;
        }
    }

    @Override // com.anythink.interstitial.api.ATInterstitialExListener
    public final void onInterstitialAdVideoError(AdError adError) {
        switch (this.kind) {
            case 0:
                d_2.m(adError, "adError");
                d_2.m("onInterstitialAdVideoError:\n" + adError.getFullErrorInfo(), "msg");
                return;
            default:
                d_2.m(adError, "adError");
                return;
        }
    }

    @Override // com.anythink.interstitial.api.ATInterstitialExListener
    public final void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
        switch (this.kind) {
            case 0:
                d_2.m(atAdInfo, "entity");
                d_2.m("onInterstitialAdVideoStart:\n" + atAdInfo, "msg");
                return;
            default:
                d_2.m(atAdInfo, "entity");
                return;
        }
    }
}
