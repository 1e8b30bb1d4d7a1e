package views

import android.view.View

/** The view whose alpha [app.ui.anim.ScreenAnimListener] kind 5 animates. */
class FadeHolder(val fadeView: View)
