/*
 * Builds a horizontally scrolling strip of text tabs from a ViewPager's adapter and keeps their
 * selected state in step with the pager. setViewPager registers this view as the page-change
 * listener and creates one TextView per page. onPageSelected then recolours the tabs and tells
 * pageListener, unless tabClicked marks the change as coming from a tab click; the flag is cleared
 * afterwards.
 */
package com.belvitec.qjp.pelnovel.widget.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import b.b.a.a.tablayout.SlidingTabClickListener;
import b.b.a.a.tablayout.listener.TabListener;
import b.b.a.a.tablayout.listener.TabSwitchListener;

/**
 * A scrolling row of tabs, one per page title of the ViewPager it is bound to.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    public final LinearLayout tabsContainer;
    public ViewPager viewPager;
    public TabListener tabListener;
    public TabSwitchListener pageListener;
    public boolean tabClicked;
    public boolean snapOnTabClick;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        // The tabs go into one inner container because a HorizontalScrollView takes a single
        // direct child. Wrap-content width lets the row grow past the screen and scroll.
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnTabSelectListener(TabListener listener) {
        tabListener = listener;
    }

    public void setOnPageSelectListener(TabSwitchListener listener) {
        pageListener = listener;
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        // Removing before adding keeps a repeated setViewPager call from registering this view
        // twice.
        pager.removeOnPageChangeListener(this);
        pager.addOnPageChangeListener(this);
        // Old tabs are dropped, so a rebind rebuilds the strip to the new adapter's page count.
        tabsContainer.removeAllViews();
        // 12 dp of side padding, for example 36 px at density 3.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new SlidingTabClickListener(this));
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // Marks the pager's current page at once, without waiting for a page change.
        updateTabs(pager.getCurrentItem());
    }

    void updateTabs(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setSelected(i == position);
            // The selected tab gets one fixed colour and every other tab gets a second.
            tab.setTextColor(i == position ? Color.parseColor("#FFE0413A") : Color.parseColor("#FF333333"));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        updateTabs(position);
        // A page change caused by a tab click is not reported to pageListener. The flag is reset
        // after every page selection, so later swipes are reported again.
        if (!tabClicked && pageListener != null) {
            pageListener.onTabSwitch(position);
        }
        tabClicked = false;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
