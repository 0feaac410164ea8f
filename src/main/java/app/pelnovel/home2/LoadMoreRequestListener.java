/*
 * Moves a category list to its next page when load-more fires. The page index is raised before
 * loadBoxList runs, and ListErrorConsumer lowers it again if that request fails.
 */
package app.pelnovel.home2;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public final class LoadMoreRequestListener implements OnLoadMoreListener {
    public final PelnoVelListFragment fragment;

    @Override
    public final void onLoadMore() {
        PelnoVelListFragment pelnoVelListFragment = this.fragment;
        pelnoVelListFragment.setPageIndex(pelnoVelListFragment.getPageIndex() + 1);
        pelnoVelListFragment.loadBoxList();
    }

    public LoadMoreRequestListener(PelnoVelListFragment pelnoVelListFragment) {
        this.fragment = pelnoVelListFragment;
    }
}
