/*
 * Result screen that hosts a native ad. onCreate sets AppState's screen to 6 and goes fullscreen.
 * It binds four top-level views plus the thirteen child views of a self-rendered ad block into two
 * nested bindings, and logs "enter_result_page". It then wires the bottom button and launches
 * NativeAdShowCoroutine with this activity. The nativeAd and nativeLoader fields are public and
 * are only null-checked here. pause and resume are forwarded to the ad. onDestroy sets the screen
 * to 1, destroys the ad, removes listeners from both this loader and the shared AppState.nativeAd
 * loader, then clears the shared one. The back key is swallowed.
 */
package com.belnofen.antivirus.secure.ui.ad;

import firebase.FirebaseAppHolder;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeImageView;
import com.anythink.nativead.api.ATNativeView;
import com.anythink.nativead.api.NativeAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.belnofen.antivirus.secure.R;
import com.belnofen.antivirus.secure.ui.OABaseActivity;

import bindings.AdResultNativeBinding;
import bindings.NativeSelfRenderBinding;

import analytics.AnalyticsHolder;

import scopes.ContextKt;

import adstate.AppState;

import coroutines.CoroutineLauncher;

import app.nativead.NativeAdShowCoroutine;

import nativead.NativeAdClickListener;

public final class AdResultNativeActivity extends OABaseActivity {
    public AdResultNativeBinding binding;
    /**
     * Every lifecycle method null-checks this, so pausing, resuming or destroying before an ad is
     * set leaves the ad untouched.
     */
    public NativeAd nativeAd;
    /**
     * Looked up from the root after binding, so it is the same view as the self-render block bound
     * in onCreate.
     */
    public View selfRenderView;
    /**
     * Read only in onDestroy, to detach its ad listener and source-status listener.
     */
    public ATNative nativeLoader;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppState.instance.setScreen(6);
        applyFullscreen();

        View inflate = getLayoutInflater().inflate(R.layout.activity_ad_result_native, null, false);
        // i tracks top-level ids and selfRenderId tracks ids inside the ad block. Each has its own
        // throw, so the message names whichever lookup failed.
        int i = R.id.bottom_button;
        LinearLayout bottomButton = (LinearLayout) ViewBindings.findChildViewById(inflate, i);
        if (bottomButton != null) {
            i = R.id.icon_top;
            ImageView iconTop = (ImageView) ViewBindings.findChildViewById(inflate, i);
            if (iconTop != null) {
                i = R.id.layout_native_ad;
                ATNativeView layoutNativeAd = (ATNativeView) ViewBindings.findChildViewById(inflate, i);
                if (layoutNativeAd != null) {
                    i = R.id.native_selfrender_view;
                    // Kept as a plain View here and cast to RelativeLayout only when the nested
                    // binding is built.
                    View nativeSelfrenderView = ViewBindings.findChildViewById(inflate, i);
                    if (nativeSelfrenderView != null) {
                        // Views of the self-rendered native ad block.
                        int selfRenderId = R.id.native_ad_close;
                        // Searched within the self-render block, not the whole layout, so these
                        // ids must be children of that block.
                        ImageView adClose = (ImageView) ViewBindings.findChildViewById(nativeSelfrenderView, selfRenderId);
                        if (adClose != null) {
                            selfRenderId = R.id.native_ad_content_image_area;
                            FrameLayout contentImageArea = (FrameLayout) ViewBindings.findChildViewById(nativeSelfrenderView, selfRenderId);
                            if (contentImageArea != null) {
                                selfRenderId = R.id.native_ad_desc;
                                TextView adDesc = (TextView) ViewBindings.findChildViewById(nativeSelfrenderView, selfRenderId);
                                if (adDesc != null) {
                                    selfRenderId = R.id.native_ad_domain;
                                    TextView adDomain = (TextView) ViewBindings.findChildViewById(nativeSelfrenderView, selfRenderId);
                                    if (adDomain != null) {
                                        selfRenderId = R.id.native_ad_from;
                                        TextView adFrom = (TextView) ViewBindings.findChildViewById(nativeSelfrenderView, selfRenderId);
                                        if (adFrom != null) {
                                            selfRenderId = R.id.native_ad_image;
                                            FrameLayout adImage = (FrameLayout) ViewBindings.findChildViewById(nativeSelfrenderView, selfRenderId);
                                            if (adImage != null) {
                                                selfRenderId = R.id.native_ad_install_btn;
                                                TextView installButton = (TextView) ViewBindings.findChildViewById(nativeSelfrenderView, selfRenderId);
                                                if (installButton != null) {
                                                    selfRenderId = R.id.native_ad_logo;
                                                    ATNativeImageView adLogo = (ATNativeImageView) ViewBindings.findChildViewById(nativeSelfrenderView, selfRenderId);
                                                    if (adLogo != null) {
                                                        selfRenderId = R.id.native_ad_logo_container;
                                                        FrameLayout logoContainer = (FrameLayout) ViewBindings.findChildViewById(nativeSelfrenderView, selfRenderId);
                                                        if (logoContainer != null) {
                                                            selfRenderId = R.id.native_ad_title;
                                                            TextView adTitle = (TextView) ViewBindings.findChildViewById(nativeSelfrenderView, selfRenderId);
                                                            if (adTitle != null) {
                                                                selfRenderId = R.id.native_ad_warning;
                                                                TextView adWarning = (TextView) ViewBindings.findChildViewById(nativeSelfrenderView, selfRenderId);
                                                                if (adWarning != null) {
                                                                    selfRenderId = R.id.native_advertiser_icon;
                                                                    TextView advertiserIcon = (TextView) ViewBindings.findChildViewById(nativeSelfrenderView, selfRenderId);
                                                                    if (advertiserIcon != null) {
                                                                        selfRenderId = R.id.native_self_adlogo;
                                                                        ImageView selfAdLogo = (ImageView) ViewBindings.findChildViewById(nativeSelfrenderView, selfRenderId);
                                                                        if (selfAdLogo != null) {
                                                                            // The RelativeLayout cast requires the block's root
                                                                            // to be that type, otherwise a ClassCastException is
                                                                            // thrown before anything is logged.
                                                                            NativeSelfRenderBinding selfRenderBinding = new NativeSelfRenderBinding(
                                                                                    (RelativeLayout) nativeSelfrenderView, adClose, contentImageArea,
                                                                                    adDesc, adDomain, adFrom, adImage, installButton, adLogo,
                                                                                    logoContainer, adTitle, adWarning, advertiserIcon, selfAdLogo);
                                                                            binding = new AdResultNativeBinding((ConstraintLayout) inflate, bottomButton, iconTop, layoutNativeAd, selfRenderBinding);
                                                                            setContentView(binding.getRoot());

                                                                            // Lazily creates the shared analytics instance.
                                                                            if (AnalyticsHolder.analytics == null) {
                                                                                synchronized (AnalyticsHolder.lock) {
                                                                                    if (AnalyticsHolder.analytics == null) {
                                                                                        FirebaseAppHolder app = FirebaseAppHolder.getInstance();
                                                                                        app.checkNotDeleted();
                                                                                        AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(app.applicationContext);
                                                                                    }
                                                                                }
                                                                            }
                                                                            FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.analytics;
                                                                            // Logged only after both bindings succeed, so a
                                                                            // layout missing a view throws without recording the
                                                                            // page visit.
                                                                            firebaseAnalytics.logEvent("enter_result_page", null);

                                                                            // The listener is built with no arguments, so it
                                                                            // holds no reference to this activity.
                                                                            binding.bottomButton.setOnClickListener(new NativeAdClickListener());
                                                                            selfRenderView = binding.getRoot().findViewById(R.id.native_selfrender_view);
                                                                            // The coroutine runs in the scope from ContextKt
                                                                            // rather than this activity's lifecycle scope, and
                                                                            // receives this activity as its first argument.
                                                                            CoroutineLauncher.launch(ContextKt.getMainScope(), null, new NativeAdShowCoroutine(this, null), 3);
                                                                            return;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Reached when a lookup inside the ad block fails; the resources of the
                        // block itself resolve the id name.
                        String resourceName = nativeSelfrenderView.getResources().getResourceName(selfRenderId);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                }
            }
        }
        // Reached when one of the four top-level lookups fails, including the block itself.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        AppState appState = AppState.instance;
        // onCreate and onResume set 6, while leaving the screen sets 1.
        appState.setScreen(1);
        NativeAd ad = nativeAd;
        // The ad is destroyed before any loader listeners are removed.
        if (ad != null) ad.destory();
        ATNative ad2 = nativeLoader;
        if (ad2 != null) ad2.setAdListener(null);
        ATNative ad3 = nativeLoader;
        if (ad3 != null) ad3.setAdSourceStatusListener(null);
        // Besides this activity's own loader, the static shared loader in AppState also has both
        // listeners removed.
        ATNative sharedNativeLoader = AppState.nativeAd;
        if (sharedNativeLoader != null) sharedNativeLoader.setAdListener(null);
        sharedNativeLoader = AppState.nativeAd;
        if (sharedNativeLoader != null) sharedNativeLoader.setAdSourceStatusListener(null);
        // Cleared only after its listeners are removed, so later readers of AppState.nativeAd see
        // null.
        AppState.nativeAd = null;
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Key code 4 (KeyEvent.KEYCODE_BACK) returns true without calling super, which consumes
        // it. Every other key goes to the default handling.
        return i == 4 || super.onKeyDown(i, keyEvent);
    }

    @Override
    public final void onPause() {
        NativeAd ad = nativeAd;
        // The ad is paused before super.onPause runs.
        if (ad != null) ad.onPause();
        super.onPause();
    }

    @Override
    public final void onResume() {
        NativeAd ad = nativeAd;
        // The ad resumes before super.onResume, and the screen value is then set back to 6.
        if (ad != null) ad.onResume();
        super.onResume();
        AppState appState = AppState.instance;
        appState.setScreen(6);
    }
}
