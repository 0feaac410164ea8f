/*
 * Sends a tap on a box-goods row to the adapter's click callback, passing the id of the item at
 * that row's current position.
 */
package app.pelnovel.home2;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class BoxItemClickListener implements View.OnClickListener {
    public final BoxGoodsAdapter parent;
    public final BaseViewHolder holder;

    @Override
    public final void onClick(View view) {
        BoxGoodsAdapter boxGoodsAdapter = this.parent;
        BaseViewHolder baseViewHolder = this.holder;
        // The position is read at click time, not bind time, so a row that has moved since binding
        // still maps to the item it now shows.
        int position = baseViewHolder.getAdapterPosition();
        // A detached holder reports a negative position such as -1, and a stale one can point past
        // the end of the list; both are ignored here instead of throwing.
        if (position < 0 || position >= boxGoodsAdapter.getData().size()) {
            return;
        }
        int id = boxGoodsAdapter.getData().get(position).getId();
        boxGoodsAdapter.getClickCallInvoke().invoke(id);
    }

    public BoxItemClickListener(BoxGoodsAdapter boxGoodsAdapter, BaseViewHolder baseViewHolder) {
        this.parent = boxGoodsAdapter;
        this.holder = baseViewHolder;
    }
}
