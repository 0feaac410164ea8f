/*
 * Turns a click on a tab view into its index inside the tab layout's container. Clicking a
 * different tab moves the pager to that index and reports onTabSelect. Clicking the tab already
 * shown reports onTabReselect. Views that are not children of the container are ignored.
 */
package app.pelnovel.home;

import android.view.View;

import b.b.a.a.tablayout.listener.TabListener;

import com.belvitec.qjp.pelnovel.widget.tablayout.SlidingTabLayout;

public class TabClickListener implements View.OnClickListener {
    public final SlidingTabLayout tabLayout;

    public TabClickListener(SlidingTabLayout blingBoxHomeSlidingTabLayout) {
        this.tabLayout = blingBoxHomeSlidingTabLayout;
    }

    @Override
    public void onClick(View view) {
        int indexOfChild = this.tabLayout.tabsContainer.indexOfChild(view);
        if (indexOfChild != -1) {
            // The index is compared with the pager's current item before it changes, so select and
            // reselect are told apart by the old page.
            if (this.tabLayout.viewPager.getCurrentItem() != indexOfChild) {
                SlidingTabLayout blingBoxHomeSlidingTabLayout = this.tabLayout;
                if (blingBoxHomeSlidingTabLayout.snapOnTabClick) {
                    // With snapOnTabClick the pager jumps without a scroll animation. Otherwise
                    // the one-argument call uses the pager's default scrolling.
                    blingBoxHomeSlidingTabLayout.viewPager.setCurrentItem(indexOfChild, false);
                } else {
                    blingBoxHomeSlidingTabLayout.viewPager.setCurrentItem(indexOfChild);
                }
                TabListener tabSelectListener = this.tabLayout.tabListener;
                if (tabSelectListener != null) {
                    tabSelectListener.onTabSelect(indexOfChild);
                    return;
                }
                return;
            }
            TabListener tabSelectListener2 = this.tabLayout.tabListener;
            if (tabSelectListener2 != null) {
                tabSelectListener2.onTabReselect(indexOfChild);
            }
        }
    }
}
