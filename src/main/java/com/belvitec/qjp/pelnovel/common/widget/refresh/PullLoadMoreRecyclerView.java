/*
 * Stacks a SwipeRefreshLayout holding the RecyclerView above a footer that stays hidden until it
 * is shown from outside. The swipe listener and the load-more scroll listener both receive this
 * view, and the state they can reach is kept in public fields: listener, hasMore, isRefresh and
 * isLoadMore. setPullLoadMoreCompleted returns those flags and both indicators to idle once a load
 * finishes.
 */
package com.belvitec.qjp.pelnovel.common.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.loadmore.LoadMoreScrollListener;
import app.loadmore.SwipeRefreshListener;

/**
 * A RecyclerView inside a SwipeRefreshLayout, with a footer shown while more items load.
 */
public class PullLoadMoreRecyclerView extends LinearLayout {
    public interface PullLoadMoreListener {
        void onRefresh();

        void onLoadMore();
    }

    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final View footerView;
    public PullLoadMoreListener listener;
    /**
     * Starts true, so more items are assumed until setHasMore(false) is called.
     */
    public boolean hasMore = true;
    public boolean isRefresh;
    public boolean isLoadMore;
    boolean pullRefreshEnable = true;
    boolean pushRefreshEnable = true;

    public PullLoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshListener(this));
        recyclerView = new RecyclerView(context);
        recyclerView.addOnScrollListener(new LoadMoreScrollListener(this));
        swipeRefreshLayout.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Height 0 with weight 1 lets the refresh area take all the height the footer leaves.
        addView(swipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        TextView footer = new TextView(context);
        footer.setText("加载中...");
        footer.setGravity(Gravity.CENTER);
        // GONE, so the footer takes no space until it is shown.
        footer.setVisibility(GONE);
        footerView = footer;
        addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * The constructor sets no layout manager, and a RecyclerView lays out no items without one, so
     * this must be called before the list can show anything.
     */
    public void setStaggeredGridLayout(int spanCount) {
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL));
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void setOnPullLoadMoreListener(PullLoadMoreListener pullLoadMoreListener) {
        listener = pullLoadMoreListener;
    }

    public void setHasMore(boolean more) {
        hasMore = more;
    }

    public boolean getPullRefreshEnable() {
        return pullRefreshEnable;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
        // Unlike setPushRefreshEnable, this also switches the swipe gesture on or off.
        setSwipeRefreshEnable(enable);
    }

    public boolean getPushRefreshEnable() {
        return pushRefreshEnable;
    }

    public void setPushRefreshEnable(boolean enable) {
        pushRefreshEnable = enable;
    }

    public void setSwipeRefreshEnable(boolean enable) {
        // Changes only the gesture; pullRefreshEnable keeps its value, so getPullRefreshEnable may
        // then disagree with the gesture.
        swipeRefreshLayout.setEnabled(enable);
    }

    public void setIsRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public void setIsLoadMore(boolean loadMore) {
        isLoadMore = loadMore;
    }

    /** Ends a refresh or load-more: hides the spinner and the footer. */
    public void setPullLoadMoreCompleted() {
        isRefresh = false;
        isLoadMore = false;
        // setRefreshing(false) stops the spinner and isRefresh is already cleared, so a new
        // refresh can begin.
        swipeRefreshLayout.setRefreshing(false);
        footerView.setVisibility(GONE);
    }
}
