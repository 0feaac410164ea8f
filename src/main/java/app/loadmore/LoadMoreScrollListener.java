/*
 * On every scroll step this listener reads the first and last visible adapter positions from
 * whichever layout manager the list uses. From those it keeps swipe-to-refresh enabled only at the
 * top, and starts a load-more when the user moves onto the final item. Starting a load-more sets
 * the shared isLoadMore flag on the PullLoadMoreRecyclerView, slides its footer in through
 * LoadMoreIndicatorListener and calls the listener's onLoadMore(). The isRefresh, hasMore and
 * isLoadMore flags on that view decide whether a load may start, so whoever finishes loading must
 * reset them for the next trigger.
 */
package app.loadmore;

import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;


import com.belvitec.qjp.pelnovel.common.widget.refresh.PullLoadMoreRecyclerView;

public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    public PullLoadMoreRecyclerView recyclerView;

    public LoadMoreScrollListener(PullLoadMoreRecyclerView pullLoadMoreRecyclerView) {
        this.recyclerView = pullLoadMoreRecyclerView;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int itemCount = layoutManager.getItemCount();
        // z starts true and is cleared when any load-more condition fails.
        boolean z = true;
        int lastVisiblePosition = 0;
        int firstVisiblePosition = 0;
        // GridLayoutManager is tested before LinearLayoutManager because it is a subclass of it,
        // so the order of these branches matters.
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            firstVisiblePosition = gridLayoutManager.findFirstCompletelyVisibleItemPosition();
            lastVisiblePosition = gridLayoutManager.findLastCompletelyVisibleItemPosition();
            // No item is completely visible when one item is taller than the viewport, so the last
            // partly visible item is used instead.
            if (lastVisiblePosition == -1) {
                lastVisiblePosition = gridLayoutManager.findLastVisibleItemPosition();
            }
        } else if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            firstVisiblePosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
            lastVisiblePosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
            if (lastVisiblePosition == -1) {
                lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            // firstPositions has one slot per span.
            int length = staggeredGridLayoutManager.getSpanCount();
            int[] firstPositions = new int[length];
            staggeredGridLayoutManager.findLastVisibleItemPositions(firstPositions);
            // The last position is the largest over all spans, for example spans reporting 7, 9
            // and 8 give 9.
            lastVisiblePosition = firstPositions[0];
            for (int i = 0; i < length; i++) {
                if (firstPositions[i] > lastVisiblePosition) {
                    lastVisiblePosition = firstPositions[i];
                }
            }
            // first visible position of each span
            staggeredGridLayoutManager.findFirstVisibleItemPositions(firstPositions);
            // Only span 0 decides the first position.
            firstVisiblePosition = firstPositions[0];
        }
        // 0 means the list is at its top, and -1 means no item is visible at all, for example in
        // an empty list.
        if (firstVisiblePosition == 0 || firstVisiblePosition == -1) {
            if (this.recyclerView.getPullRefreshEnable()) {
                this.recyclerView.setSwipeRefreshEnable(true);
            }
        } else {
            // Away from the top the swipe layout is turned off, so a downward drag scrolls the
            // list instead of refreshing.
            this.recyclerView.setSwipeRefreshEnable(false);
        }
        if (this.recyclerView.getPushRefreshEnable()) {
            PullLoadMoreRecyclerView pullLoadMoreRecyclerView = this.recyclerView;
            // Load-more needs no refresh running, more items, no load-more running, and the last visible position on the final
            // item. For 20 items that position must be 19.
            if (pullLoadMoreRecyclerView.isRefresh || !pullLoadMoreRecyclerView.hasMore || lastVisiblePosition != itemCount - 1 || pullLoadMoreRecyclerView.isLoadMore) {
                z = false;
            }
            // Only movement right or down can trigger, so scrolling back up or a layout-only pass
            // onto the last item never loads.
            if (!z || (dx <= 0 && dy <= 0)) {
                return;
            }
            // The load-more flag is set before the listener and hasMore checks, so it is set even
            // without a listener.
            pullLoadMoreRecyclerView.setIsLoadMore(true);
            PullLoadMoreRecyclerView pullLoadMoreRecyclerView2 = this.recyclerView;
            if (pullLoadMoreRecyclerView2.listener == null || !pullLoadMoreRecyclerView2.hasMore) {
                return;
            }
            // Slides the footer back to translationY 0 over 300 ms, then calls onLoadMore().
            pullLoadMoreRecyclerView2.footerView.animate().translationY(0.0f).setDuration(300).setInterpolator(new AccelerateDecelerateInterpolator()).setListener(new LoadMoreIndicatorListener(pullLoadMoreRecyclerView2)).start();
            pullLoadMoreRecyclerView2.invalidate();
            // onLoadMore() runs at once and does not wait for the 300 ms footer animation to
            // finish.
            pullLoadMoreRecyclerView2.listener.onLoadMore();
        }
    }
}
