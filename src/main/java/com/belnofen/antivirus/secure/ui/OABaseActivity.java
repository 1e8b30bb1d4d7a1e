/*
 * Base class for the app's screens. It gives them a fullscreen helper and a resumed flag that is
 * true only between onResume and onPause.
 */
package com.belnofen.antivirus.secure.ui;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

public class OABaseActivity extends AppCompatActivity {

    public boolean resumed = false;

    /**
     * From API 28 this lets content draw into short-edge display cutouts. Below that it requests
     * no title bar and sets FLAG_FULLSCREEN. requestFeature works only before content is set, so
     * call this before setContentView.
     */
    public final void applyFullscreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Window window = getWindow();
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(attributes);
        } else {
            Window window = getWindow();
            if (window != null) {
                int flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
                window.requestFeature(Window.FEATURE_NO_TITLE);
                window.setFlags(flag, flag);
            }
        }

        // Immersive sticky fullscreen with hidden navigation and stable layout.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LOW_PROFILE);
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
