package app.dialog;

import android.content.Context;

import app.pelnovel.NavigationHelper;
import app.pelnovel.listener.AppGlobals;
import app.util.AppUtils;

import com.belvitec.qjp.pelnovel.common.bean.RecycleCouponPopupData;

import io.reactivex.rxjava3.functions.Consumer;

public final class RecycleResultConsumer implements Consumer {
    public final OrderRecycleDialog owner;

    public RecycleResultConsumer(OrderRecycleDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object p0) {
        OrderRecycleDialog owner = this.owner;
        RecycleCouponPopupData data = (RecycleCouponPopupData) p0;
        owner.dismiss();
        // A positive coupon amount opens the coupon dialog instead of finishing the flow.
        if (data != null && data.getCouponAmount() > 0) {
            Context context = owner.getContext();
            new RecycleCouponDialog(context, data, 0, 4).show();
        } else {
            // Without a coupon, the owner is told to close, then the app goes back to the main
            // screen.
            RecycleActionCallback callback = owner.actionCallback;
            if (callback != null) {
                callback.onAction("Close");
            }
            AppUtils.showToast(AppGlobals.application, "\u56de\u6536\u6210\u529f");
            NavigationHelper.INSTANCE.navigateToMain(owner.getContext(), 2, "singleTask");
        }
    }
}
