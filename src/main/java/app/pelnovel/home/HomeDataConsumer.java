package app.pelnovel.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.pelnovel.AppState;
import app.util.AppUtils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.belvitec.qjp.pelnovel.common.bean.PelnoVelHome;
import com.belvitec.qjp.pelnovel.common.bean.GoodsInPelnoVelData;
import com.belvitec.qjp.pelnovel.widget.tablayout.v2.DslTabLayout;

/**
 * Applies a loaded PelnoVelHome. It fills the adapter and rebuilds the tabs, selects one tab, and
 * can optionally queue the warning check.
 */
public final class HomeDataConsumer implements j.a.o.d.e_2 {
    public final PelnoVelHomeFragment fragment;
    public final boolean autoScroll;

    public HomeDataConsumer(final PelnoVelHomeFragment fragment, final boolean autoScroll) {
        this.fragment = fragment;
        this.autoScroll = autoScroll;
    }

    @Override
    public final void accept(final Object next) {
        final PelnoVelHomeFragment fragment = this.fragment;
        final boolean autoScroll = this.autoScroll;
        final PelnoVelHome pelnoVelHome = (PelnoVelHome) next;
        final int defaultIndex = PelnoVelHomeFragment.DEFAULT_INDEX;
        fragment.pelnoVelHome = pelnoVelHome;
        // The same object is kept on the fragment and in AppState.
        AppState.pelnoVelHome = pelnoVelHome;
        ImageView bannerImage = fragment.binding.homeBackGroundImageView;
        // Background and spinner are hidden once data arrives, even when the list is empty.
        AppUtils.setVisible(bannerImage, false);
        SpinKitView loadingView = fragment.binding.spinKitView;
        AppUtils.setVisible(loadingView, false);
        final GoodsAdapter goodsAdapter = fragment.goodsAdapter;
        if (goodsAdapter != null) {
            goodsAdapter.items = pelnoVelHome.getList();
            goodsAdapter.notifyDataSetChanged();
        }
        int index = 1;
        if (!pelnoVelHome.getList().isEmpty()) {
            final Iterable list = pelnoVelHome.getList();
            // Tabs are rebuilt from scratch on each delivery, so there is exactly one tab per list
            // item.
            fragment.binding.tabLayout.removeAllViews();
            for (GoodsInPelnoVelData data : (Iterable<GoodsInPelnoVelData>) list) {
                final DslTabLayout tabLayout2 = fragment.binding.tabLayout;
                View inflateLayout = AppUtils.inflateLayout(tabLayout2, 2131558535, false);
                ((TextView) inflateLayout).setText(data.getTitle());
                fragment.binding.tabLayout.addView(inflateLayout);
            }
            // -1 means no tab has been chosen yet
            int currentPosition = fragment.currentPosition;
            // A kept position survives reloads. The first load picks index 1, and the index must
            // be below the list size.
            if (currentPosition != -1) {
                index = currentPosition;
            }
            fragment.currentPosition = index;
            DslTabLayout tabLayout = fragment.binding.tabLayout;
            DslTabLayout.p(tabLayout, index, true, false, 4, null);
            fragment.binding((GoodsInPelnoVelData) pelnoVelHome.getList().get(index));
        }
        // The warning config loads 200 ms later, and only when autoScroll is true.
        if (autoScroll) {
            fragment.binding.viewPager.postDelayed(new HomeWarningRunnable(fragment), 200L);
        }
    }
}
