/*
 * Intermediate fullscreen screen that shows an interstitial ad. onCreate sets AppState's screen to
 * 5, sets the activity_show_ad_warp layout, then launches ShowInterstitialAd with a FallbackAction
 * built from this activity. onResume sets the screen to 5 again.
 */
package com.belnofen.antivirus.secure.ui.ad;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;

import com.belnofen.antivirus.secure.R;
import com.belnofen.antivirus.secure.ui.OABaseActivity;

import actions.FallbackAction;

import ads.ShowInterstitialAd;

import coroutines.CoroutineLauncher;

import adstate.AppState;

public final class AdShowWarpActivity extends OABaseActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppState appState = AppState.instance;
        appState.setScreen(5);
        applyFullscreen();
        setContentView(R.layout.activity_show_ad_warp);
        // Uses this activity's lifecycle scope, so the ad coroutine is cancelled when the activity
        // is destroyed.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new ShowInterstitialAd(new FallbackAction(this, 2), this, null), 3);
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppState.instance.setScreen(5);
    }
}
