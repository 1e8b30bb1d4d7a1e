package com.belnofen.antivirus.secure.ui;

import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.emoji2.text.b_2;

public class OABaseActivity extends AppCompatActivity {

    /**
     * True only between onResume and onPause.
     */
    public boolean resumed = false;

    /**
     * Call this before setContentView, because requestFeature on the older branch throws once
     * content has been set.
     */
    public final void applyFullscreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Window window = getWindow();
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            b_2.u(attributes);
            window.setAttributes(attributes);
        } else {
            Window window = getWindow();
            if (window != null) {
                int flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
                window.requestFeature(1);
                window.setFlags(flag, flag);
            }
        }

        // Immersive sticky fullscreen with hidden navigation and stable layout.
        getWindow().getDecorView().setSystemUiVisibility(5895);
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }
}
