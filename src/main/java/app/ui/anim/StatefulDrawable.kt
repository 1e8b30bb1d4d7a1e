package app.ui.anim

import android.animation.ValueAnimator
import android.graphics.drawable.Drawable

/** How a [StatefulDrawable] takes animator progress: on draw (ENABLED) or pushed to its root layer. */
enum class UpdateMode { ENABLED, DISABLED }

/** A layer tree's root that takes the animation progress. */
fun interface ProgressLayer {
    fun setProgress(progress: Float)
}

/** The animator of a [StatefulDrawable]; its value is the progress 0..1. */
class ProgressAnimator : ValueAnimator() {
    fun currentValue(): Float = animatedValue as? Float ?: 0f
}

/** A drawable driven by [ScreenAnimListener] kind 0. */
abstract class StatefulDrawable : Drawable() {
    var updateMode = UpdateMode.DISABLED
    var rootLayer: ProgressLayer? = null
    val progressAnimator = ProgressAnimator()
}
