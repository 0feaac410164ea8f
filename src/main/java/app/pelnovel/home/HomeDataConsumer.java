/*
 * The home data is stored on both the fragment and AppState. The banner image and loading spinner
 * are hidden, the list is pushed into the pager adapter, and the tab row is rebuilt. The kept tab
 * position is restored, clamped to the list size, and its box info is bound. An empty list leaves
 * the old tabs and position untouched. When autoScroll is true, HomeWarningRunnable is posted 200
 * ms later.
 */
package app.pelnovel.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import android.view.LayoutInflater;

import app.pelnovel.AppState;
import app.util.AppUtils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.belvitec.qjp.pelnovel.common.bean.PelnoVelHome;
import com.belvitec.qjp.pelnovel.common.bean.GoodsInPelnoVelData;
import com.belvitec.qjp.pelnovel.widget.tablayout.v2.DslTabLayout;

import io.reactivex.rxjava3.functions.Consumer;
import com.belvitec.qjp.pelnovel.R;

/**
 * Applies a loaded PelnoVelHome. It fills the adapter and rebuilds the tabs, selects one tab, and
 * can optionally queue the warning check.
 */
public final class HomeDataConsumer implements Consumer<PelnoVelHome> {
    public final PelnoVelHomeFragment fragment;
    /**
     * Only decides whether the warning check is posted at the end of accept().
     */
    public final boolean autoScroll;

    public HomeDataConsumer(final PelnoVelHomeFragment fragment, final boolean autoScroll) {
        this.fragment = fragment;
        this.autoScroll = autoScroll;
    }

    @Override
    public final void accept(final PelnoVelHome pelnoVelHome) {
        final PelnoVelHomeFragment fragment = this.fragment;
        final boolean autoScroll = this.autoScroll;
        fragment.setPelnoVelHome(pelnoVelHome);
        AppState.INSTANCE.setPelnoVelHome(pelnoVelHome);
        ImageView bannerImage = fragment.binding.bannerImage;
        AppUtils.setVisible(bannerImage, false);
        SpinKitView loadingView = fragment.binding.loadingView;
        AppUtils.setVisible(loadingView, false);
        final GoodsPagerAdapter goodsAdapter = fragment.getAdapter();
        // While the adapter is null, the list only reaches the tabs and not the pager.
        if (goodsAdapter != null) {
            goodsAdapter.setItems(pelnoVelHome.getList());
            goodsAdapter.notifyDataSetChanged();
        }
        int index = 1;
        if (!pelnoVelHome.getList().isEmpty()) {
            // The old tabs are removed first so a reload does not append a second set.
            fragment.binding.tabLayout.removeAllViews();
            for (GoodsInPelnoVelData data : pelnoVelHome.getList()) {
                final DslTabLayout tabLayout2 = fragment.binding.tabLayout;
                // The inflated view is not attached to the parent here; it is added explicitly
                // below, and its root must be a TextView for the cast.
                View inflateLayout = LayoutInflater.from(tabLayout2.getContext()).inflate(R.layout.item_home_tab, tabLayout2, false);
                ((TextView) inflateLayout).setText(data.getTitle());
                fragment.binding.tabLayout.addView(inflateLayout);
            }
            // -1 means no tab has been chosen yet
            int currentPosition = fragment.getCurrentPosition();
            // A kept position survives reloads. The first load picks index 1 when it exists, and
            // the index is kept below the list size.
            if (currentPosition != -1) {
                index = currentPosition;
            }
            // Clamping keeps the index valid: on a first load with 1 item, index 1 becomes min(1,
            // 0) = 0, and a kept 6 with 4 items becomes 3.
            index = Math.min(index, pelnoVelHome.getList().size() - 1);
            fragment.setCurrentPosition(index);
            DslTabLayout tabLayout = fragment.binding.tabLayout;
            tabLayout.setCurrentItem(index, true, false);
            // The box info always matches the tab that was just selected.
            fragment.bindBoxInfo(pelnoVelHome.getList().get(index));
        }
        if (autoScroll) {
            // The delay is posted on the view pager's handler, so the check runs on the main
            // thread after this update.
            fragment.binding.viewPager.postDelayed(new HomeWarningRunnable(fragment), 200L);
        }
    }
}
