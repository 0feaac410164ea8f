/*
 * Load-more callback for the detail list. It increments the activity's pageNum before calling
 * loadData, so the load reads the next page number. QuBiDetailLoadConsumer undoes the increment
 * when that load fails.
 */
package app.account.view;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.belvitec.qjp.pelnovel.me.QuBiDetailActivity;

public final class QuBiDetailLoadMoreListener implements OnLoadMoreListener {
    public final QuBiDetailActivity activity;

    public QuBiDetailLoadMoreListener(QuBiDetailActivity quBiDetailActivity) {
        this.activity = quBiDetailActivity;
    }

    @Override
    public final void onLoadMore() {
        QuBiDetailActivity qubiDetailActivity = activity;
        qubiDetailActivity.pageNum++;
        qubiDetailActivity.loadData();
    }
}
