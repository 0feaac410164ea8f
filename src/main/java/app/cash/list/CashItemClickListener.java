/*
 * Forwards a click on a cash list row to the adapter's item click listener, passing the row's data
 * and the holder's current adapter position. The listener is read at click time, so one set after
 * the row was bound still gets the click. Nothing happens when none is set.
 */
package app.cash.list;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvitec.qjp.pelnovel.common.bean.FullCashInfoData;

public final class CashItemClickListener implements View.OnClickListener {
    public final CashListAdapter adapter;

    public final FullCashInfoData item;

    public final BaseViewHolder holder;

    public CashItemClickListener(CashListAdapter adapter, FullCashInfoData item, BaseViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View p0) {
        CashListAdapter.CashItemClickListener listener = this.adapter.getItemClickListener();
        if (listener != null) {
            listener.onItemClick(this.item, this.holder.getAdapterPosition());
        }
    }
}
