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

    public static float mapRangeClamped(float outputMin, float outputMax, float inputMin, float inputMax, float value) {
        if (value <= inputMin) {
            return outputMin;
        }
        if (value >= inputMax) {
            return outputMax;
        }
        return AnimationUtils.lerp(outputMin, outputMax, (value - inputMin) / (inputMax - inputMin));
    }

    public static int lerpInt(float fraction, int start, int end) {
        return Math.round(fraction * (end - start)) + start;
    }
}
