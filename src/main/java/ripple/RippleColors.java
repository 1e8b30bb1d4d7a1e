package ripple;

import android.content.res.ColorStateList;

import com.google.android.material.ripple.RippleUtils;

public abstract class RippleColors {
    /** A ripple colour list the platform accepts (none becomes transparent). */
    public static ColorStateList toRippleColor(ColorStateList color) {
        return RippleUtils.sanitizeRippleDrawableColor(color);
    }
}
