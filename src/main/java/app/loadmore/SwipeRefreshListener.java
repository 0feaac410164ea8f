package app.loadmore;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belvitec.qjp.pelnovel.common.widget.refresh.PullLoadMoreRecyclerView;

/**
 * Handles the swipe-to-refresh gesture.
 */
public class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public PullLoadMoreRecyclerView recyclerView;

    public SwipeRefreshListener(PullLoadMoreRecyclerView pullLoadMoreRecyclerView) {
        this.recyclerView = pullLoadMoreRecyclerView;
    }

    @Override
    public void onRefresh() {
        // The gesture is ignored while a refresh runs. The refresh flag is set before onRefresh()
        // runs, and it is still set without a listener.
        if (!this.recyclerView.isRefresh) {
            this.recyclerView.setIsRefresh(true);
            PullLoadMoreRecyclerView.PullLoadMoreListener listener = this.recyclerView.listener;
            if (listener != null) {
                listener.onRefresh();
            }
        }
    }
}
