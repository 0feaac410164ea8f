package app.account.balance

import app.adapter.listener.LoadMoreCallback
import com.belvitec.qjp.pelnovel.mall.GoodsInPelnoVelActivity

class GoodsInPelnoVelLoadMoreListener(val activity: GoodsInPelnoVelActivity) :
    LoadMoreCallback {

    override fun finishLoadMore() {
        val adapter = activity.goodsInPelnoVelListAdapter
        // Load-more is switched back on before being marked ended, so the list shows its end
        // state.
        adapter.loadMoreModule.isEnableLoadMore = true
        adapter.loadMoreModule.loadMoreEnd()
    }
}
