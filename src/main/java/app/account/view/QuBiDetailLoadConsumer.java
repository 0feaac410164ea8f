/*
 * Error handler for the detail list's paged load; it works with QuBiDetailLoadMoreListener through
 * the activity's shared pageNum. It always stops the refresh spinner first. When the first page
 * fails, it shows the common empty view only if the adapter holds no rows, so data already on
 * screen stays. Example: if page 3 fails, pageNum drops back to 2, and the next load-more raises
 * it to 3 and requests that page again.
 */
package app.account.view;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvitec.qjp.pelnovel.common.network.ApiException;
import com.belvitec.qjp.pelnovel.me.QuBiDetailActivity;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Collection;
import com.belvitec.qjp.pelnovel.R;

public final class QuBiDetailLoadConsumer implements Consumer<ApiException> {
    public final QuBiDetailActivity activity;

    public QuBiDetailLoadConsumer(QuBiDetailActivity quBiDetailActivity) {
        this.activity = quBiDetailActivity;
    }

    @Override
    public final void accept(ApiException apiException) {
        QuBiDetailActivity qubiDetailActivity = activity;
        qubiDetailActivity.binding.mSwipeRefreshLayout.setRefreshing(false);
        if (qubiDetailActivity.pageNum == 1) {
            BaseQuickAdapter baseQuickAdapter = qubiDetailActivity.detailAdapter;
            Collection collection = baseQuickAdapter.getData();
            boolean isEmpty = true;
            // A null data collection counts as empty, the same as a list with no rows.
            if (collection != null && !collection.isEmpty()) {
                isEmpty = false;
            }
            if (isEmpty) {
                baseQuickAdapter.setEmptyView(R.layout.common_empty_view);
                return;
            }
            return;
        }
        // For later pages, the failure goes to the adapter's load-more state instead, and the page
        // number goes back so that a retry asks for the same page.
        qubiDetailActivity.pageNum--;
        BaseQuickAdapter baseQuickAdapter = qubiDetailActivity.detailAdapter;
        baseQuickAdapter.getLoadMoreModule().loadMoreFail();
    }
}
