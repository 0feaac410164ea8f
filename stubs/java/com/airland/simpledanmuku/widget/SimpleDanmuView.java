// Stand-in for the SimpleDanmuku library's SimpleDanmuView (not on any registry): items added are queued by
// the controller; each is shown as the view messageAdapter makes, in the next lane, scrolled from right to
// left across the view and removed at the end.
package com.airland.simpledanmuku.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import danmu.core.DanmuController;
import danmu.core.DanmuModel;
import danmu.core.DanmuViewFactory;
import danmu.core.DefaultDanmuController;
import danmu.view.DanmuItemView;

public class SimpleDanmuView extends FrameLayout {
    private static final long INTERVAL_MILLIS = 1500L;
    private static final float SPEED_DP_PER_MILLI = 0.1f;

    public DanmuController controller;
    private DanmuViewFactory messageAdapter;
    private int nextLane;

    public SimpleDanmuView(Context context) {
        super(context);
    }

    public SimpleDanmuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmuViewFactory getMessageAdapter() {
        return messageAdapter;
    }

    public void setMessageAdapter(DanmuViewFactory messageAdapter) {
        this.messageAdapter = messageAdapter;
    }

    public void addDanmu(DanmuModel model) {
        if (controller == null) {
            controller = new DefaultDanmuController(m -> post(() -> show(m)), INTERVAL_MILLIS);
        }
        controller.add(model);
    }

    /** Stops showing: drops the queue and the items on screen. */
    public void release() {
        if (controller != null) {
            controller.release();
            controller = null;
        }
        removeAllViews();
    }

    private void show(DanmuModel model) {
        DanmuItemView item = controller == null || messageAdapter == null ? null : messageAdapter.createView(model);
        if (item == null) {
            return;
        }
        item.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int itemHeight = item.getMeasuredHeight();
        int lanes = itemHeight <= 0 ? 1 : Math.max(1, getHeight() / itemHeight);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = (nextLane++ % lanes) * itemHeight;
        addView(item, params);
        float from = getWidth(), to = -item.getMeasuredWidth();
        item.setTranslationX(from);
        item.animate().translationX(to).setInterpolator(new LinearInterpolator())
                .setDuration((long) ((from - to) / (SPEED_DP_PER_MILLI * getResources().getDisplayMetrics().density)))
                .withEndAction(() -> removeView(item)).start();
    }
}
