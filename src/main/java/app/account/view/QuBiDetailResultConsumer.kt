/*
 * Handles one page of coin detail results for QuBiDetailActivity. It computes the page count,
 * stops the refresh spinner, then replaces the list on page 1 or appends on later pages. It also
 * tells the load-more module when the last page is reached.
 */
package app.account.view

import com.belvitec.qjp.pelnovel.R
import com.belvitec.qjp.pelnovel.common.bean.AccountDetailWalterData
import com.belvitec.qjp.pelnovel.me.QuBiDetailActivity
import io.reactivex.rxjava3.functions.Consumer

class QuBiDetailResultConsumer(private val activity: QuBiDetailActivity) :
    Consumer<AccountDetailWalterData> {
    override fun accept(accountDetailWalterData: AccountDetailWalterData) {
        // Ceiling division, for example total 21 and pageSize 10 gives 20/10+1 = 3 pages, and
        // total 0 gives 0+1 = 1.
        activity.totalPages =
            (accountDetailWalterData.total - 1) / activity.pageSize + 1
        val records = accountDetailWalterData.records
        activity.binding.mSwipeRefreshLayout.isRefreshing = false
        // Page 1 is a fresh load, so old rows are cleared before new data or the empty view is
        // shown.
        if (activity.pageNum == 1) {
            if (records == null || records.isEmpty()) {
                activity.detailAdapter.data.clear()
                activity.detailAdapter.notifyDataSetChanged()
                activity.detailAdapter.setEmptyView(R.layout.layout_empty_view)
            } else {
                activity.detailAdapter.data.clear()
                activity.detailAdapter.addData(records)
                if (activity.totalPages <= activity.pageNum) {
                    activity.detailAdapter.loadMoreModule.loadMoreEnd()
                }
            }
        } else {
            // Later pages append to the existing rows, and null records here throw.
            activity.detailAdapter.data.addAll(records!!)
            activity.detailAdapter.notifyDataSetChanged()
            activity.detailAdapter.loadMoreModule.loadMoreComplete()
            // Only an exact match with the last page ends load-more here, while page 1 uses <=.
            if (activity.totalPages == activity.pageNum) {
                activity.detailAdapter.loadMoreModule.loadMoreEnd()
            }
        }
    }
}
