package fraction

/** Takes an animation's fraction ([app.ui.anim.ScreenAnimListener] kind 3). */
fun interface FractionListener {
    fun update(fraction: Float)
}
