package app.pelnovel.home2

import com.belvitec.qjp.pelnovel.widget.BorderCountDownTextView

class CountDownFinishListener (private val adapter: BoxGoodsAdapter) : BorderCountDownTextView.BorderFinishListener {

    /**
     * A finished promotion countdown calls the adapter's refreshCallInvoke.
     */
    override fun onCountDownFinished() {
        adapter.refreshCallInvoke.invoke()
    }
}
