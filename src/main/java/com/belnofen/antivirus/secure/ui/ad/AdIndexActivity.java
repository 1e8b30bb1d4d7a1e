/*
 * Shows test_layout in a fullscreen activity, calling applyFullscreen before super.onCreate rather
 * than after it.
 */
package com.belnofen.antivirus.secure.ui.ad;

import android.os.Bundle;

import com.belnofen.antivirus.secure.R;
import com.belnofen.antivirus.secure.ui.OABaseActivity;

public final class AdIndexActivity extends OABaseActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        applyFullscreen();
        super.onCreate(bundle);
        setContentView(R.layout.test_layout);
    }
}
