/*
 * When the list asks for more rows, this turns load-more on for the activity's adapter and at once
 * marks it ended, so no further page is requested.
 */
package app.account.balance

import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.belvitec.qjp.pelnovel.mall.GoodsInPelnoVelActivity

class GoodsInPelnoVelLoadMoreListener(val activity: GoodsInPelnoVelActivity) :
    OnLoadMoreListener {

    override fun onLoadMore() {
        val adapter = activity.goodsInPelnoVelListAdapter
        adapter.loadMoreModule.isEnableLoadMore = true
        adapter.loadMoreModule.loadMoreEnd()
    }
}
