package app.motion;

import android.animation.TypeEvaluator;

import com.google.android.material.animation.AnimationUtils;

public final class ColorEvaluator implements TypeEvaluator {
    public static final ColorEvaluator INSTANCE = new ColorEvaluator();

    public static Integer interpolateColor(float fraction, Integer startValue, Integer endValue) {
        int startInt = startValue.intValue();
        float startA = ((startInt >> 24) & 255) / 255.0f;
        float startR = ((startInt >> 16) & 255) / 255.0f;
        float startG = ((startInt >> 8) & 255) / 255.0f;
        float startB = (startInt & 255) / 255.0f;
        int endInt = endValue.intValue();
        float endR = ((endInt >> 16) & 255) / 255.0f;
        float endG = ((endInt >> 8) & 255) / 255.0f;
        float endA = ((endInt >> 24) & 255) / 255.0f;
        float endB = (endInt & 255) / 255.0f;
        float linearStartR = (float) Math.pow(startR, 2.2d);
        float linearStartG = (float) Math.pow(startG, 2.2d);
        float linearStartB = (float) Math.pow(startB, 2.2d);
        float linearEndR = (float) Math.pow(endR, 2.2d);
        float g = AnimationUtils.lerp(linearStartG, (float) Math.pow(endG, 2.2d), fraction);
        float b = AnimationUtils.lerp(linearStartB, (float) Math.pow(endB, 2.2d), fraction);
        float a = AnimationUtils.lerp(startA, endA, fraction);
        float r = AnimationUtils.lerp(linearStartR, linearEndR, fraction);
        double gamma = 0.45454545454545453d;
        return Integer.valueOf(Math.round(((float) Math.pow(b, gamma)) * 255.0f) | (Math.round(a * 255.0f) << 24) | (Math.round(((float) Math.pow(r, gamma)) * 255.0f) << 16) | (Math.round(((float) Math.pow(g, gamma)) * 255.0f) << 8));
    }

    @Override // android.animation.TypeEvaluator
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        return interpolateColor(fraction, (Integer) startValue, (Integer) endValue);
    }
}
