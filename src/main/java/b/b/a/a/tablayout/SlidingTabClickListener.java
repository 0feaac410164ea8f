/*
 * Maps a tapped tab to its index among the container's children, moves the pager there and
 * notifies the listener.
 */
package b.b.a.a.tablayout;

import android.view.View;

import com.belvitec.qjp.pelnovel.widget.tablayout.SlidingTabLayout;

public class SlidingTabClickListener implements View.OnClickListener {
    public final SlidingTabLayout tabLayout;

    public SlidingTabClickListener(SlidingTabLayout layout) {
        this.tabLayout = layout;
    }

    @Override
    public void onClick(View view) {
        int position = tabLayout.tabsContainer.indexOfChild(view);
        // indexOfChild gives -1 for a view outside the container; such taps are ignored.
        if (position != -1) {
            if (tabLayout.viewPager.getCurrentItem() != position) {
                // Raised before the pager moves, so it is already set when the page change is
                // handled.
                tabLayout.tabClicked = true;
                // The false argument jumps straight to the page without a smooth scroll.
                if (tabLayout.snapOnTabClick)
                    tabLayout.viewPager.setCurrentItem(position, false);
                else
                    tabLayout.viewPager.setCurrentItem(position);
                if (tabLayout.tabListener != null)
                    tabLayout.tabListener.onTabSelect(position);
            } else if (tabLayout.tabListener != null)
                tabLayout.tabListener.onTabReselect(position);

        }
    }
}
