package androidx.emoji2.text;

import android.view.WindowManager;

/**
 * Window helpers.
 */
public final class b_2 {
    private b_2() {
    }

    /** Lets the window lay out into the display cutout on the short edges (API 28+). */
    public static void u(WindowManager.LayoutParams attributes) {
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
