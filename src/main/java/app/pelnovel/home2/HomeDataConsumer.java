/*
 * Rebuilds the home screen's category tabs and pages from a list of classification data. For each
 * category it creates a PelnoVelListFragment that carries the data under "pelnovel_list_key",
 * records the category id in classifyIds and inflates a tab label. The pager adapter is created on
 * the first non-empty result and later receives the rebuilt fragment list. It then restores the
 * selected tab and sets the menu image's visibility from the indicator and full-return views. When
 * requested, it also loads the "home_warning_new" config.
 */
package app.pelnovel.home2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.pelnovel.listener.AppConfig;
import app.util.AppUtils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.belvitec.qjp.pelnovel.R;
import com.belvitec.qjp.pelnovel.common.bean.PelnoVelClassificationData;
import com.belvitec.qjp.pelnovel.widget.tablayout.v2.DslTabLayout;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public final class HomeDataConsumer implements Consumer<List<PelnoVelClassificationData>> {
    public final Home2Fragment fragment;
    /**
     * When true, the "home_warning_new" config is requested after the tabs are rebuilt.
     */
    public final boolean showWarning;

    @Override
    public final void accept(List<PelnoVelClassificationData> list) {
        Home2Fragment home2Fragment = this.fragment;
        boolean z = this.showWarning;
        SpinKitView spinKitView = home2Fragment.home2Binding.loadingView;
        boolean z2 = false;
        AppUtils.setVisible(spinKitView, false);
        // A null or empty list leaves the existing tabs and pages untouched; only the spinner and
        // the menu image are updated.
        if (!(list == null || list.isEmpty())) {
            // These three collections are cleared and refilled together, so page n, tab view n and
            // classifyIds entry n all belong to the same category.
            home2Fragment.getChildFragments().clear();
            home2Fragment.home2Binding.tabLayout.removeAllViews();
            home2Fragment.getClassifyIds().clear();
            for (PelnoVelClassificationData pelnoVelClassificationData : list) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("pelnovel_list_key", pelnoVelClassificationData);
                PelnoVelListFragment listFragment = new PelnoVelListFragment(pelnoVelClassificationData.getId());
                listFragment.setArguments(bundle);
                home2Fragment.getChildFragments().add(listFragment);
                home2Fragment.getClassifyIds().add(Integer.valueOf(pelnoVelClassificationData.getId()));
                DslTabLayout dslTabLayout = home2Fragment.home2Binding.tabLayout;
                View inflateLayout = LayoutInflater.from(dslTabLayout.getContext()).inflate(R.layout.item_main_tab_v3, dslTabLayout, false);
                ((TextView) inflateLayout).setText(pelnoVelClassificationData.getTitle());
                home2Fragment.home2Binding.tabLayout.addView(inflateLayout);
            }
            // The ViewPager2 adapter is built and attached only once; later results hand it the
            // new fragment list through setFragments, followed by the full notifyDataSetChanged
            // below.
            if (home2Fragment.getPagerAdapter() == null) {
                PelnoVelPagerAdapter pelnoVelPagerAdapter = new PelnoVelPagerAdapter(home2Fragment, home2Fragment.getChildFragments());
                home2Fragment.setPagerAdapter(pelnoVelPagerAdapter);
                home2Fragment.home2Binding.viewPager.setAdapter(pelnoVelPagerAdapter);
                // ViewPager2 keeps up to three pages on each side of the current one alive.
                home2Fragment.home2Binding.viewPager.setOffscreenPageLimit(3);
            } else {
                home2Fragment.getPagerAdapter().setFragments(home2Fragment.getChildFragments());
            }
            RecyclerView.Adapter adapter = home2Fragment.getPagerAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            // -1 means no tab has been chosen yet, so the first tab (index 0) is selected. Any
            // saved index is kept across reloads.
            int i2 = home2Fragment.getSelectedIndex();
            if (i2 == -1) {
                i2 = 0;
            }
            home2Fragment.setSelectedIndex(i2);
            DslTabLayout dslTabLayout2 = home2Fragment.home2Binding.tabLayout;
            dslTabLayout2.setCurrentItem(i2, true, false);
        }
        View view = home2Fragment.home2Binding.indicatorLayout;
        // The menu image is shown only when neither the indicator layout nor the full-return image
        // is VISIBLE (0). For example, a visible indicator sets the menu image to GONE (8).
        if (!(view.getVisibility() == 0)) {
            View view2 = home2Fragment.home2Binding.root.findViewById(R.id.full_return_iv);
            if (!(view2.getVisibility() == 0)) {
                z2 = true;
            }
        }
        if (z2) {
            home2Fragment.home2Binding.menuImage.setVisibility(0);
        } else {
            home2Fragment.home2Binding.menuImage.setVisibility(8);
        }
        if (z) {
            AppConfig.INSTANCE.loadConfig("home_warning_new", new ConfigItemBinder(home2Fragment));
        }
    }

    public HomeDataConsumer(Home2Fragment home2Fragment, boolean z) {
        this.fragment = home2Fragment;
        this.showWarning = z;
    }
}
