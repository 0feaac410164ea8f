package com.belvitec.qjp.pelnovel.widget.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import b.b.a.a.tablayout.SegmentTabClickListener;

/**
 * A segmented row of tabs: a CommonTabLayout whose tabs report through SegmentTabClickListener.
 */
public class SegmentTabLayout extends CommonTabLayout {
    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(new SegmentTabClickListener(this));
    }
}
