package app.motion;

import android.animation.TypeEvaluator;

import com.applovin.exoplayer2.common.base.e_2;

public final class ColorEvaluator implements TypeEvaluator {
    public static final ColorEvaluator INSTANCE = new ColorEvaluator();

    public static Integer interpolateColor(float f, Integer num, Integer num2) {
        int intValue = num.intValue();
        float f2 = ((intValue >> 24) & 255) / 255.0f;
        float f3 = ((intValue >> 16) & 255) / 255.0f;
        float f4 = ((intValue >> 8) & 255) / 255.0f;
        float f5 = (intValue & 255) / 255.0f;
        int intValue2 = num2.intValue();
        float f6 = ((intValue2 >> 16) & 255) / 255.0f;
        float f7 = ((intValue2 >> 8) & 255) / 255.0f;
        float f8 = ((intValue2 >> 24) & 255) / 255.0f;
        float f9 = (intValue2 & 255) / 255.0f;
        float pow = (float) Math.pow(f3, 2.2d);
        float pow2 = (float) Math.pow(f4, 2.2d);
        float pow3 = (float) Math.pow(f5, 2.2d);
        float pow4 = (float) Math.pow(f6, 2.2d);
        float b2 = e_2.b((float) Math.pow(f7, 2.2d), pow2, f, pow2);
        float b3 = e_2.b((float) Math.pow(f9, 2.2d), pow3, f, pow3);
        float b4 = e_2.b(f8, f2, f, f2);
        float b5 = e_2.b(pow4, pow, f, pow);
        double f10 = 0.45454545454545453d;
        return Integer.valueOf(Math.round(((float) Math.pow(b3, f10)) * 255.0f) | (Math.round(b4 * 255.0f) << 24) | (Math.round(((float) Math.pow(b5, f10)) * 255.0f) << 16) | (Math.round(((float) Math.pow(b2, f10)) * 255.0f) << 8));
    }

    @Override // android.animation.TypeEvaluator
    public final Object evaluate(float f, Object obj, Object obj2) {
        return interpolateColor(f, (Integer) obj, (Integer) obj2);
    }
}
