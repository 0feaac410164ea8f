/*
 * Turns a segment tab tap into a tab switch plus onTabSelect, or only onTabReselect when the
 * tapped tab is already current.
 */
package b.b.a.a.tablayout;

import android.view.View;

import com.belvitec.qjp.pelnovel.widget.tablayout.SegmentTabLayout;

public class SegmentTabClickListener implements View.OnClickListener {
    public final SegmentTabLayout tabLayout;

    public SegmentTabClickListener(SegmentTabLayout layout) {
        this.tabLayout = layout;
    }

    @Override
    public void onClick(View view) {
        // Each tab view must carry its index as an Integer tag; a missing tag fails on unboxing.
        int position = (Integer) view.getTag();
        if (this.tabLayout.currentTab != position) {
            tabLayout.setCurrentTab(position);
            if (tabLayout.tabListener != null)
                tabLayout.tabListener.onTabSelect(position);
        } else if (tabLayout.tabListener != null)
            tabLayout.tabListener.onTabReselect(position);

    }

}
