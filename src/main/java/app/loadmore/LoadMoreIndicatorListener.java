package app.loadmore;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.belvitec.qjp.pelnovel.common.widget.refresh.PullLoadMoreRecyclerView;

/**
 * Makes the footer visible as soon as its slide-in starts, so it is seen during the whole move rather than
 * only at the end.
 */
public class LoadMoreIndicatorListener extends AnimatorListenerAdapter {
    public final PullLoadMoreRecyclerView recyclerView;

    public LoadMoreIndicatorListener(PullLoadMoreRecyclerView pullLoadMoreRecyclerView) {
        this.recyclerView = pullLoadMoreRecyclerView;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.recyclerView.footerView.setVisibility(View.VISIBLE);
    }
}
