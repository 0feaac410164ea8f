/*
 * Handles a failed box-list request for one category. On the first page it shows the empty view
 * only if the adapter holds no items yet. On a later page it steps the page index back and marks
 * the adapter's load-more footer as failed.
 */
package app.pelnovel.home2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvitec.qjp.pelnovel.common.network.ApiException;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Collection;

public final class ListErrorConsumer implements Consumer<ApiException> {
    public final PelnoVelListFragment fragment;

    @Override
    public final void accept(ApiException apiException) {
        PelnoVelListFragment pelnoVelListFragment = this.fragment;
        if (pelnoVelListFragment.getPageIndex() == 1) {
            BaseQuickAdapter adapter = pelnoVelListFragment.boxListAdapter;
            Collection data = adapter.getData();
            if (data == null || data.isEmpty()) {
                pelnoVelListFragment.showEmptyView();
            }
        } else {
            // Undoes the increment made by LoadMoreRequestListener, so a retry asks for the same
            // page again. For example, a failure on page 3 resets the index to 2, and the next
            // load-more raises it back to 3.
            pelnoVelListFragment.setPageIndex(pelnoVelListFragment.getPageIndex() - 1);
            BaseQuickAdapter adapter = pelnoVelListFragment.boxListAdapter;
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    public ListErrorConsumer(PelnoVelListFragment pelnoVelListFragment) {
        this.fragment = pelnoVelListFragment;
    }
}
