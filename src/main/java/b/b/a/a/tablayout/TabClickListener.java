/*
 * Same tap handling for a common tab layout: a new index switches tabs and fires onTabSelect,
 * while the current index fires only onTabReselect.
 */
package b.b.a.a.tablayout;

import android.view.View;

import com.belvitec.qjp.pelnovel.widget.tablayout.CommonTabLayout;

public class TabClickListener implements View.OnClickListener {
    public final CommonTabLayout tabLayout;

    public TabClickListener(CommonTabLayout layout) {
        this.tabLayout = layout;
    }

    @Override
    public void onClick(View view) {
        int position = (Integer) view.getTag();
        if (tabLayout.currentTab != position) {
            // The switch is applied before the listener runs, so onTabSelect fires after the
            // change.
            tabLayout.setCurrentTab(position);
            if (tabLayout.tabListener != null)
                tabLayout.tabListener.onTabSelect(position);
        } else if (tabLayout.tabListener != null)
            tabLayout.tabListener.onTabReselect(position);

    }
}
