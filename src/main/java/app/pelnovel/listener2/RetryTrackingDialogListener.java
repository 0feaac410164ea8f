/*
 * Confirm listener for a ConvertPayload dialog. On confirm it reports a click event with codes "3"
 * and "114", carrying the view holder's box id under "FromBoxId".
 */
package app.pelnovel.listener2;

import android.content.DialogInterface;

import app.pelnovel.listener.dialog.ConvertPayload;
import app.report.ReportUtil;

import kotlin.Pair;

public final class RetryTrackingDialogListener implements ConvertPayload.OnConfirmListener {
    public final PelnoVelGoodsAdapter.GoodsViewHolder owner;

    public RetryTrackingDialogListener(PelnoVelGoodsAdapter.GoodsViewHolder goodsViewHolder) {
        this.owner = goodsViewHolder;
    }

    @Override
    public final void onDialogConfirm(DialogInterface dialogInterface) {
        PelnoVelGoodsAdapter.GoodsViewHolder goodsViewHolder = this.owner;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(goodsViewHolder, "this$0");
        ReportUtil reportUtil = ReportUtil.INSTANCE;
        Pair[] pairArr = new Pair[1];
        // boxId is read when the user confirms, not at construction, so the report carries the
        // holder's id at that moment.
        Integer num = goodsViewHolder.boxId;
        pairArr[0] = new Pair<>("FromBoxId", num);
        // This sends the same codes and map key as TrackingDialogListener.
        reportUtil.reportClick("3", "114", kotlin.collections.MapsKt.hashMapOf(pairArr));
    }
}
