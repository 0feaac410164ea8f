/*
 * Handles the discount list returned for a box order and chooses the next screen from the list's
 * size. With exactly one discount it goes straight to the prepay screen for the box. With any
 * other count, including zero, it shows a coupon dialog with the whole list. The constructor
 * captures everything this choice needs, so the consumer can be handed to a request and run later.
 */
package app.account.view;

import android.content.Context;
import android.content.Intent;

import app.dialog.DiscountCouponDialog;

import app.common2.Helpers;

import com.belvitec.qjp.pelnovel.common.bean.GoodsInPelnoVelData;
import com.belvitec.qjp.pelnovel.common.bean.OrderDiscount;
import com.belvitec.qjp.pelnovel.order.OrderPrepayActivity;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;
import com.belvitec.qjp.pelnovel.R;

public final class BoxOrderResultConsumer implements Consumer<List<OrderDiscount>> {
    public final boolean canStack;

    public final int fromPage;

    public final int couponAmount;

    public final Context context;

    public final GoodsInPelnoVelData boxData;

    /**
     * Only the dialog path uses this box; the single-discount path reads boxData instead.
     */
    public final GoodsInPelnoVelData extraBox;

    public BoxOrderResultConsumer(Context context, GoodsInPelnoVelData boxData, GoodsInPelnoVelData extraBox, int fromPage, int couponAmount, boolean canStack) {
        this.context = context;
        this.boxData = boxData;
        this.extraBox = extraBox;
        this.fromPage = fromPage;
        this.couponAmount = couponAmount;
        this.canStack = canStack;
    }

    @Override
    public final void accept(List<OrderDiscount> list) {
        Context context = this.context;
        GoodsInPelnoVelData boxData = this.boxData;
        GoodsInPelnoVelData extraBox = this.extraBox;
        int fromPage = this.fromPage;
        int couponAmount = this.couponAmount;
        boolean canStack = this.canStack;

        // With a null context there is nothing to start a screen or dialog from, so the result is
        // dropped silently.
        if (context == null) {
            return;
        }
        // Example: one discount with num 3 opens the prepay screen with extra boxId set to
        // boxData's id and extra even_num set to 3.
        if (list.size() == 1) {
            int id = boxData.getId();
            int num = list.get(0).getNum();
            Intent createIntentWithExtra = Helpers.createIntentWithExtra(context, OrderPrepayActivity.class, "boxId", id);
            createIntentWithExtra.putExtra("even_num", num);
            context.startActivity(createIntentWithExtra);
        } else {
            new DiscountCouponDialog(context, list, extraBox, fromPage, R.style.MyDialog, couponAmount, canStack).show();
        }
    }
}
