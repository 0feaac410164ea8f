/*
 * Closes the goods detail screen on click by calling finish on the activity it was built with, and
 * holds no other state.
 */
package app.account.balance;

import android.view.View;

import com.belvitec.qjp.pelnovel.mall.GoodsDetailActivity;

public final class GoodsDetailCloseListener implements View.OnClickListener {
    public final GoodsDetailActivity activity;

    public GoodsDetailCloseListener(GoodsDetailActivity goodsDetailActivity) {
        this.activity = goodsDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
