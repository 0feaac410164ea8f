/*
 * Receives one page of boxes and applies it to the list fragment's adapter, after stopping the
 * pull-to-refresh spinner and clearing the empty layout. Page 1 replaces the list or shows the
 * empty view, and later pages are appended. An empty later page ends loading.
 */
package app.pelnovel.home2

import com.belvitec.qjp.pelnovel.common.bean.GoodsInPelnoVelData
import io.reactivex.rxjava3.functions.Consumer

class BoxListConsumer(private val fragment: PelnoVelListFragment) : Consumer<List<GoodsInPelnoVelData>> {
    override fun accept(boxList: List<GoodsInPelnoVelData>) {

        fragment.binding.mSwipeRefreshLayout.isRefreshing = false

        val adapter = fragment.boxListAdapter
        adapter.emptyLayout?.removeAllViews()

        if (fragment.pageIndex == 1) {
            if (boxList.isEmpty()) {
                adapter.setList(null)
                fragment.showEmptyView()
            }  else {
                adapter.run {
                    data.clear()
                    setList(boxList)
                }
                // A first page smaller than pageSize means there is nothing more to load.
                if (boxList.size < fragment.pageSize) {
                    adapter.loadMoreModule.loadMoreEnd()
                }
            }

        } else {
            if (boxList.isEmpty()) {
                adapter.loadMoreModule.loadMoreEnd()
            }  else {
                adapter.data.addAll(boxList)
                adapter.notifyDataSetChanged()
                adapter.loadMoreModule.loadMoreComplete()
            }

        }

    }
}
