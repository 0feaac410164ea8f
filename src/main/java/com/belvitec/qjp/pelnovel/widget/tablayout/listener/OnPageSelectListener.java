/*
 * Callback that receives the position of the page just selected.
 */
package com.belvitec.qjp.pelnovel.widget.tablayout.listener;

public interface OnPageSelectListener {

    void onPageSelect(int position);
}
