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

/**
 * Builds one tab title and one goods fragment per store category, then attaches them to the pager.
 */
public final class StoreTabsConsumer implements j.a.o.d.e_2 {
    public final MallFragment mallFragment;

    public StoreTabsConsumer(MallFragment mallFragment) {
        this.mallFragment = mallFragment;
    }

    @Override
    public final void accept(Object o) {
        List<GoodsInStoreHomeData> list = (List<GoodsInStoreHomeData>) o;
        // A null or empty list leaves the tabs untouched and sends no report.
        if (!(list == null || list.isEmpty())) {
            int index = 0;
            for (GoodsInStoreHomeData item : list) {
                int nextIndex = index + 1;
                // The index counts up from 0, so this branch always runs, and titles and fragments
                // stay aligned by position.
                if (index >= 0) {
                    ArrayList titles = this.mallFragment.titles;
                    String classification = item.getClassification();
                    // Inserting at index shifts existing entries, so titles [A, B] plus new [C, D]
                    // become [C, D, A, B].
                    titles.add(index, classification);
                    ArrayList<Fragment> fragments = this.mallFragment.fragments;
                    // The goods list must be an ArrayList, or the cast fails.
                    ArrayList<GoodsItemData> goodsList = (ArrayList) item.getGoodsList();
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("goods_list_key", goodsList);
                    Fragment fragment = new GoodsListFragment();
                    fragment.setArguments(bundle);
                    fragments.add(index, fragment);
                    index = nextIndex;
                } else {
                    k.f.f.o();
                    throw null;
                }
            }
            if (!this.mallFragment.titles.isEmpty()) {
                MallFragment mallFragment = this.mallFragment;
                FragmentManager manager = mallFragment.getChildFragmentManager();
                MallFragment.MallPagerAdapter pagerAdapter = mallFragment.pagerAdapter = mallFragment.new MallPagerAdapter(manager);
                TabPagerBinding binding = this.mallFragment.binding;
                if (binding != null) {
                    binding.viewPager.setAdapter(pagerAdapter);
                    TabPagerBinding binding2 = this.mallFragment.binding;
                    if (binding2 != null) {
                        binding2.tabLayout.setViewPager(binding2.viewPager);
                    } else {
                        k.i.b.g_2.m("binding");
                        throw null;
                    }
                } else {
                    k.i.b.g_2.m("binding");
                    throw null;
                }
            }
            // The report carries only the first category.
            ReportUtil.INSTANCE.reportClick("5", "19", k.f.f.h(new Pair("GoodCate", list.get(0).getClassification())));
        }
    }
}
