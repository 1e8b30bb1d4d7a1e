package app.easing;

import android.animation.FloatEvaluator;

/** The platform's FloatEvaluator. */
public class FloatEasing extends FloatEvaluator {
}
