package app.motion;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import app.easing.ArgbEasing;
import app.easing.FloatEasing;
import app.easing.PointEasing;

import com.google.android.material.animation.AnimationUtils;

public abstract class InterpolatorUtils {
    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
    public static final ArgbEasing argbEvaluator = new ArgbEasing();
    public static final FloatEasing floatEvaluator = new FloatEasing();
    public static final PointEasing pointEvaluator = new PointEasing();
    public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();

    public static float mapRangeClamped(float f, float f2, float f3, float f4, float f5) {
        if (f5 <= f3) {
            return f;
        }
        if (f5 >= f4) {
            return f2;
        }
        return AnimationUtils.lerp(f, f2, (f5 - f3) / (f4 - f3));
    }

    public static int lerpInt(float f, int i, int i2) {
        return Math.round(f * (i2 - i)) + i;
    }
}
