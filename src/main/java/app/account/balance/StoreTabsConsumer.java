/*
 * Builds the mall's tabs from the store home reply. Each category becomes a tab title and a
 * GoodsListFragment holding that category's goods. A new pager adapter is then attached to the
 * view pager and linked to the tab layout, and the first category is reported. Both lists are
 * filled before the adapter is created. A null or empty reply leaves the current tabs untouched.
 */
package app.account.balance;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ui.binding.TabPagerBinding;
import app.report.ReportUtil;

import com.belvitec.qjp.pelnovel.common.bean.GoodsInStoreHomeData;
import com.belvitec.qjp.pelnovel.common.bean.GoodsItemData;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class StoreTabsConsumer implements io.reactivex.rxjava3.functions.Consumer<List<GoodsInStoreHomeData>> {
    public final MallFragment mallFragment;

    public StoreTabsConsumer(MallFragment mallFragment) {
        this.mallFragment = mallFragment;
    }

    @Override
    public final void accept(List<GoodsInStoreHomeData> list) {
        if (!(list == null || list.isEmpty())) {
            // A second reply (both onViewCreated and onFirstVisible ask) replaces the first.
            this.mallFragment.titles.clear();
            this.mallFragment.fragments.clear();
            int index = 0;
            for (GoodsInStoreHomeData item : list) {
                int nextIndex = index + 1;
                // The index is negative only after counting past Integer.MAX_VALUE items; in that
                // case the Kotlin helper throws instead of inserting at a bad position.
                if (index >= 0) {
                    ArrayList titles = this.mallFragment.titles;
                    String classification = item.getClassification();
                    titles.add(index, classification);
                    ArrayList<Fragment> fragments = this.mallFragment.fragments;
                    // The goods list must be an ArrayList, because the cast throws otherwise and
                    // the bundle takes an ArrayList of parcelables.
                    ArrayList<GoodsItemData> goodsList = (ArrayList) item.getGoodsList();
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("goods_list_key", goodsList);
                    Fragment fragment = new GoodsListFragment();
                    fragment.setArguments(bundle);
                    fragments.add(index, fragment);
                    index = nextIndex;
                } else {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                    throw null;
                }
            }
            // Each item added one title, so a non-empty reply passes this check. The new adapter
            // uses the child fragment manager because the pages are nested inside MallFragment.
            if (!this.mallFragment.titles.isEmpty()) {
                MallFragment mallFragment = this.mallFragment;
                FragmentManager manager = mallFragment.getChildFragmentManager();
                MallFragment.MallPagerAdapter pagerAdapter = mallFragment.pagerAdapter = mallFragment.new MallPagerAdapter(manager);
                TabPagerBinding binding = this.mallFragment.binding;
                if (binding != null) {
                    binding.viewPager.setAdapter(pagerAdapter);
                    TabPagerBinding binding2 = this.mallFragment.binding;
                    if (binding2 != null) {
                        // The tab layout is linked only after the view pager has its adapter, so
                        // it can read the pages that were just created.
                        binding2.tabLayout.setViewPager(binding2.viewPager);
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            // Only the first category is reported; for example, a reply of Toys then Books reports
            // GoodCate Toys.
            ReportUtil.INSTANCE.reportClick("5", "19", kotlin.collections.MapsKt.hashMapOf(new Pair("GoodCate", list.get(0).getClassification())));
        }
    }
}
