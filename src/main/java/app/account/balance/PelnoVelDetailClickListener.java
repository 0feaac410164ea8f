/*
 * Opens PelnoVelDetailActivity for the tapped row of a GoodsInPelnoVelAdapter, passing the row's
 * ID as boxId and a from value of "3", then reports the click with that ID.
 */
package app.account.balance;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.common2.Helpers;
import app.report.ReportUtil;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvitec.qjp.pelnovel.detail.PelnoVelDetailActivity;

import kotlin.Pair;

public final class PelnoVelDetailClickListener implements View.OnClickListener {
    public final GoodsInPelnoVelAdapter adapter;
    public final BaseViewHolder holder;

    public PelnoVelDetailClickListener(GoodsInPelnoVelAdapter goodsInPelnoVelAdapter, BaseViewHolder baseViewHolder) {
        this.adapter = goodsInPelnoVelAdapter;
        this.holder = baseViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // The position is read when the click happens, not when the row was bound, so the ID
        // matches the row's current place in the adapter's data.
        int id = this.adapter.getData().get(this.holder.getAdapterPosition()).getId();
        Context context = this.adapter.getContext();
        Intent intent = Helpers.createIntentWithExtra(context, PelnoVelDetailActivity.class, "boxId", id);
        intent.putExtra("from", "3");
        context.startActivity(intent);
        ReportUtil.INSTANCE.reportClick("6", "22", kotlin.collections.MapsKt.hashMapOf(new Pair("BoxId", Integer.valueOf(id))));
    }
}
