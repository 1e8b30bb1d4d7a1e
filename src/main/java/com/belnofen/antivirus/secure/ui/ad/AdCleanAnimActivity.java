/*
 * Shows a short clean animation screen. onCreate logs the "enter_clean_page" analytics event, sets
 * AppState's screen to 4 and goes fullscreen. It then binds a Lottie view, a progress bar and a
 * text view. Finally it starts a ValueAnimator that counts from 0 to 100 over 1000 ms, with each
 * update handed to a ScreenAnimListener built from this activity. Back presses are ignored.
 * onDestroy stops both animations, and onResume sets the screen value again.
 */
package com.belnofen.antivirus.secure.ui.ad;

import firebase.FirebaseAppHolder;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.belnofen.antivirus.secure.R;
import com.belnofen.antivirus.secure.ui.OABaseActivity;

import bindings.AdCleanAnimBinding;

import analytics.AnalyticsHolder;

import app.ui.anim.ScreenAnimListener;

import adstate.AppState;

public final class AdCleanAnimActivity extends OABaseActivity {
    public AdCleanAnimBinding binding;
    /**
     * Kept only so onDestroy can cancel the running count.
     */
    private ValueAnimator animator;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Lazily creates the shared analytics instance.
        if (AnalyticsHolder.analytics == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating an instance.
            synchronized (AnalyticsHolder.lock) {
                if (AnalyticsHolder.analytics == null) {
                    FirebaseAppHolder app = FirebaseAppHolder.getInstance();
                    app.checkNotDeleted();
                    AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(app.applicationContext);
                }
            }
        }
        FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.analytics;
        firebaseAnalytics.logEvent("enter_clean_page", null);
        AppState.instance.setScreen(4);
        applyFullscreen();

        View view = getLayoutInflater().inflate(R.layout.activity_ad_clean_anim, null, false);
        int id = R.id.lottieAnimationView;
        LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(view, id);
        if (animationView != null) {
            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
            if (progressBar != null) {
                id = R.id.tv_clean;
                TextView cleanText = (TextView) ViewBindings.findChildViewById(view, id);
                if (cleanText != null) {
                    binding = new AdCleanAnimBinding((ConstraintLayout) view, animationView, progressBar, cleanText);
                    setContentView((ConstraintLayout) binding.root);

                    // With the default accelerate-decelerate interpolator the curve is symmetric,
                    // so at 500 ms the value is 50, and at 1000 ms it reaches 100.
                    ValueAnimator va = ValueAnimator.ofInt(0, 100);
                    va.setDuration(1000L);
                    va.addUpdateListener(new ScreenAnimListener(this, 6));
                    va.start();
                    animator = va;
                    return;
                }
            }
        }
        // Reached when any of the three lookups returned null; id names the one that failed.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The empty body means the back button cannot leave the screen while the count runs.
     */
    @Override
    public final void onBackPressed() {

    }

    @Override
    public final void onDestroy() {
        ((LottieAnimationView) binding.animationView).clearAnimation();
        // A screen destroyed before the second is up neither moves on nor stays held.
        animator.cancel();
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // onCreate runs only once per instance, so the screen value is set again each time the
        // activity comes back to the foreground.
        AppState.instance.setScreen(4);
    }
}
