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
        // The gesture is ignored while e is true. The refresh flag is set before c.a() runs, and
        // it is still set when c is null.
        if (!this.recyclerView.e) {
            this.recyclerView.setIsRefresh(true);
            PullLoadMoreRecyclerView.b_2 listener = this.recyclerView.c;
            if (listener != null) {
                listener.a();
            }
        }
    }
}
