/*
 * Callback with two tab notifications, select and reselect, each carrying a position.
 */
package com.belvitec.qjp.pelnovel.widget.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
