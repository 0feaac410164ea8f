package com.belvitec.qjp.pelnovel.widget.tablayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The message badge beside a tab's title (layout_tab*.xml): a TextView showing a count.
 */
public class MsgView extends TextView {
    public MsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
