/*
 * Runnable that opens the rules dialog in the right-drawer theme. It does so only when the
 * "show_tip" preference is true, which is the default when the key is absent, and the app's
 * channel name equals "huaweimh".
 */
package app.pelnovel.listener2;

import android.content.Context;

import app.common.ChannelUtils;
import app.common.PrefsHelper;
import app.dialog.RulesDialog;

public final class HuaweiTipRunnable implements Runnable {
    public final PelnoVelGoodsAdapter.GoodsViewHolder owner;
    public final Context context;

    public HuaweiTipRunnable(PelnoVelGoodsAdapter.GoodsViewHolder goodsViewHolder, Context context) {
        this.owner = goodsViewHolder;
        this.context = context;
    }

    @Override
    public final void run() {
        PelnoVelGoodsAdapter.GoodsViewHolder goodsViewHolder = this.owner;
        Context context = this.context;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(goodsViewHolder, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "$context");
        // The preference is checked first, so the channel is looked up only when the tip is
        // enabled. Nothing here writes show_tip, so each run while it stays true opens a new
        // dialog.
        if (PrefsHelper.Holder.INSTANCE.prefs.getBoolean("show_tip", true) && ChannelUtils.getChannelName(context).equals("huaweimh")) {
            new RulesDialog(context, com.belvitec.qjp.pelnovel.R.style.RightDrawerDialogTheme).show();
        }
    }
}
