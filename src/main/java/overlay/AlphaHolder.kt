package overlay

import android.graphics.drawable.Drawable

/** A background faded by [app.ui.anim.ScreenAnimListener] kind 2, with the fade's progress 0..1. */
class AlphaHolder(val background: Drawable) {
    var fadeProgress = 0f
}
