package graphics

import android.graphics.drawable.Drawable

/** A drawable drawn at an animation fraction ([app.ui.anim.ScreenAnimListener] kind 4). */
abstract class FractionDrawable : Drawable() {
    var fraction = 0f
}
