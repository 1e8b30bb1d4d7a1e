// Stand-in for the com.anythink ad SDK (not served): native ad requests. A request (when online)
// loads one plain self-rendered ad; getNativeAd() hands it out once.
package com.anythink.nativead.api;

import android.content.Context;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdLoader;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;

import java.util.HashMap;
import java.util.Map;

public class ATNative extends ATAdLoader {
    private final Context context;
    private final String placementId;
    private ATNativeNetworkListener listener;
    private ATAdSourceStatusListener sourceStatusListener;
    private Map<String, Object> localExtra = new HashMap<>();
    private NativeAd loaded;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
        Log.d("ATNative", "entryAdScenario " + placementId + " scenario " + scenarioId);
    }

    public void setAdListener(ATNativeNetworkListener listener) {
        this.listener = listener;
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
        sourceStatusListener = listener;
    }

    public void setLocalExtra(Map<String, Object> extra) {
        localExtra = new HashMap<>(extra);
    }

    public synchronized ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(loaded != null);
    }

    public synchronized NativeAd getNativeAd() {
        NativeAd ad = loaded;
        loaded = null;
        return ad;
    }

    public void makeAdRequest() {
        AdError error = networkError(context);
        ATAdInfo info = new ATAdInfo(placementId, "native");
        int width = localExtra.get("key_width") instanceof Integer ? (Integer) localExtra.get("key_width") : 0;
        int height = localExtra.get("key_height") instanceof Integer ? (Integer) localExtra.get("key_height") : 0;
        MAIN.post(() -> {
            ATAdSourceStatusListener status = sourceStatusListener;
            if (status != null) status.onAdSourceAttempt(info);
            if (error == null) {
                ATNativeMaterial material = new ATNativeMaterial("Stand-in ad", "A plain native ad from the ad stand-in.",
                        "Open", "Stand-in", width, height);
                synchronized (this) {
                    loaded = new NativeAd(material, false, info);
                }
                if (status != null) status.onAdSourceLoadFilled(info);
                if (listener != null) listener.onNativeAdLoaded();
            } else {
                if (status != null) status.onAdSourceLoadFail(info, error);
                if (listener != null) listener.onNativeAdLoadFail(error);
            }
        });
    }
}
