// Stand-in for the com.anythink ad SDK (not served): a plain interstitial. load() makes it ready
// (when online), show() reports show and then close, and the shown ad is used up.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdLoader;
import com.anythink.core.api.AdError;

public class ATInterstitial extends ATAdLoader {
    private final Context context;
    private final String placementId;
    private ATInterstitialExListener listener;
    private boolean ready;

    public ATInterstitial(Context context, String placementId) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.placementId = placementId;
    }

    public synchronized boolean isAdReady() {
        return ready;
    }

    public synchronized void setAdListener(ATInterstitialExListener listener) {
        this.listener = listener;
    }

    public void load() {
        AdError error = networkError(context);
        MAIN.post(() -> {
            ATInterstitialExListener l;
            synchronized (this) {
                if (error == null) ready = true;
                l = listener;
            }
            if (l == null) return;
            if (error == null) l.onInterstitialAdLoaded();
            else l.onInterstitialAdLoadFail(error);
        });
    }

    public void show(Activity activity) {
        ATInterstitialExListener l;
        synchronized (this) {
            if (!ready) return;
            ready = false;
            l = listener;
        }
        if (l == null) return;
        ATAdInfo info = new ATAdInfo(placementId, "interstitial");
        MAIN.post(() -> l.onInterstitialAdShow(info));
        // Close is posted right after show, unlike the SDK, which reports close only once the user
        // dismisses the ad it displays.
        MAIN.post(() -> l.onInterstitialAdClose(info));
    }
}
