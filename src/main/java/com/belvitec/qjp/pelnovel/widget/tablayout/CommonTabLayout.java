/*
 * Turns each child added to the layout into a tab. The child is tagged with its index, marked
 * selected when that index equals currentTab, and given a click listener bound to this layout.
 * setCurrentTab later moves the selection.
 */
package com.belvitec.qjp.pelnovel.widget.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import b.b.a.a.tablayout.TabClickListener;
import b.b.a.a.tablayout.listener.TabListener;

/**
 * A row of tabs: each child view is a tab, tagged with its index; a click selects it.
 */
public class CommonTabLayout extends LinearLayout {
    public int currentTab;
    public TabListener tabListener;

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        // The tag is the child's index at the moment it is added.
        child.setTag(indexOfChild(child));
        child.setSelected(indexOfChild(child) == currentTab);
        child.setOnClickListener(new TabClickListener(this));
    }

    public void setCurrentTab(int position) {
        currentTab = position;
        for (int i = 0; i < getChildCount(); i++) {
            // Leaves exactly one child selected, the one at position; an out-of-range position
            // leaves none selected.
            getChildAt(i).setSelected(i == position);
        }
    }
}
