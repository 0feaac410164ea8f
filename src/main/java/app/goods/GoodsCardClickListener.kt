package app.goods

import app.pelnovel.main.core.anim.FlipAnimationListener
import com.belvitec.qjp.pelnovel.widget.BoxBaseGoodsView

/**
 * When one card has flipped, flips the next card of the view, until all are turned.
 */
class GoodsCardClickListener(private val view: BoxBaseGoodsView) : FlipAnimationListener {
    override fun onAnimEnd() {
        view.getGoods()?.flipCard(this)
    }
}
