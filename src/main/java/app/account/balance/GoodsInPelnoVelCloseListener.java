/*
 * Closes the GoodsInPelnoVelActivity screen on click by calling finish on the activity passed at
 * construction; it keeps no other state.
 */
package app.account.balance;

import android.view.View;

import com.belvitec.qjp.pelnovel.mall.GoodsInPelnoVelActivity;

public final class GoodsInPelnoVelCloseListener implements View.OnClickListener {
    public final GoodsInPelnoVelActivity activity;

    public GoodsInPelnoVelCloseListener(GoodsInPelnoVelActivity goodsInPelnoVelActivity) {
        this.activity = goodsInPelnoVelActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
