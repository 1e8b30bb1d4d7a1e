// Stand-in for the com.anythink ad SDK (not served): one loaded native ad. Self-rendered ads show
// the app's own view; express ads build a plain text view. prepare() hooks up impression, click
// and close reporting.
package com.anythink.nativead.api;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;

public class NativeAd {
    private final ATNativeMaterial material;
    private final boolean express;
    private final ATAdInfo adInfo;
    private ATNativeEventListener eventListener;
    private ATNativeDislikeListener dislikeListener;
    private boolean destroyed;
    private boolean paused;

    public NativeAd(ATNativeMaterial material, boolean express, ATAdInfo adInfo) {
        this.material = material;
        this.express = express;
        this.adInfo = adInfo;
    }

    public ATNativeMaterial getAdMaterial() {
        return destroyed ? null : material;
    }

    public boolean isNativeExpress() {
        return express;
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        eventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        dislikeListener = listener;
    }

    public void renderAdContainer(ATNativeView container, View selfRenderView) {
        if (destroyed) return;
        View content = selfRenderView;
        if (content == null) {
            TextView text = new TextView(container.getContext());
            text.setText(material.getTitle() + "\n" + material.getDescriptionText() + "\n" + material.getCallToActionText());
            content = text;
        }
        if (content.getParent() instanceof ViewGroup) ((ViewGroup) content.getParent()).removeView(content);
        container.removeAllViews();
        container.addView(content);
    }

    public void prepare(ATNativeView container, ATNativePrepareExInfo info) {
        if (destroyed) return;
        View.OnClickListener click = v -> {
            if (eventListener != null && !paused) eventListener.onAdClicked(container, adInfo);
        };
        if (info != null && info.getClickViewList().size() > 0) {
            for (View v : info.getClickViewList()) v.setOnClickListener(click);
        } else {
            container.setOnClickListener(click);
        }
        if (info != null && info.getCloseView() != null) {
            info.getCloseView().setOnClickListener(v -> {
                if (dislikeListener != null) dislikeListener.onAdCloseButtonClick(container, adInfo);
            });
        }
        // Impression is reported as soon as prepare() runs, unlike the SDK, which waits until the
        // ad view is actually on screen.
        if (eventListener != null) eventListener.onAdImpressed(container, adInfo);
    }

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
    }

    public void destory() {
        destroyed = true;
        eventListener = null;
        dislikeListener = null;
    }
}
