package app.easing;

import android.animation.PointFEvaluator;

/** The platform's PointFEvaluator. */
public class PointEasing extends PointFEvaluator {
}
