// Stand-in for the AppLovin SDK's bundled ExoPlayer UI (not served): a time bar whose scrubber scale
// an animator drives.
package com.applovin.exoplayer2.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

public class d_2 extends View {
    public float scrubberScale = 1.0f;

    public d_2(Context context) {
        super(context);
    }

    public static void b(d_2 timeBar, ValueAnimator animation) {
        timeBar.scrubberScale = (float) animation.getAnimatedValue();
        timeBar.invalidate();
    }
}
