/*
 * Takes the new left and top scroll offsets, then the old ones, in the order View.onScrollChanged
 * uses.
 */
package com.belvitec.jsnative.widget;

public interface OnScrollChangeCallback {
    void onScroll(int l, int t, int oldl, int oldt);
}
