// Stand-in for Material's MaskableFrameLayout (the carousel package is not in Material 1.4.0): a frame
// layout; x is the shared layout state the first commit reads.
package com.google.android.material.carousel;

import android.content.Context;
import android.widget.FrameLayout;

public class MaskableFrameLayout extends FrameLayout {
    public static int x;

    public MaskableFrameLayout(Context context) {
        super(context);
    }
}
