package com.belnofen.antivirus.secure.ui.ad;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.belnofen.antivirus.secure.R;
import com.belnofen.antivirus.secure.ui.OABaseActivity;

import adstate.AppState;

import app.ui.handlers.MainObserver;

/**
 * Warns that an ad follows (screen 3). A click on its ad button is observed by MainObserver, which
 * calls onAdClicked while this is the current screen; the ad screens then run from the clean page.
 */
public final class AdShowWarnActivity extends OABaseActivity {
    public final MutableLiveData<Boolean> adClick = new MutableLiveData<>();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppState.instance.setScreen(3);
        applyFullscreen();
        setContentView(R.layout.activity_ad_show_warn);
        findViewById(R.id.ad_show_warn_button).setOnClickListener(v -> adClick.setValue(true));
        adClick.observe(this, new MainObserver(this, 1));
    }

    public final void onAdClicked() {
        startActivity(new Intent(this, AdCleanAnimActivity.class));
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppState.instance.setScreen(3);
    }
}
