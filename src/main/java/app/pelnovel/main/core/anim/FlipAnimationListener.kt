package app.pelnovel.main.core.anim

/**
 * Told when GoodsCardView's flip has ended.
 */
interface FlipAnimationListener {
    fun onAnimEnd()
}
