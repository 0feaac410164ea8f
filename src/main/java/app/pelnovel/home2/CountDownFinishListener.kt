/*
 * Passes a row countdown's finish on to the adapter's refreshCallInvoke callback.
 */
package app.pelnovel.home2

import com.belvitec.qjp.pelnovel.widget.CountDownTextView

class CountDownFinishListener (private val adapter: BoxGoodsAdapter) : CountDownTextView.CountDownFinishListener {

    override fun onCountDownFinished() {
        adapter.refreshCallInvoke.invoke()
    }
}
