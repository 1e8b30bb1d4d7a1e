package app.easing;

import android.animation.ArgbEvaluator;

/** The platform's ArgbEvaluator. */
public class ArgbEasing extends ArgbEvaluator {
}
