/*
 * Fills the open-box screen from a fetched blind-box detail. It sets the title, builds a goods
 * record from the detail, stores that record on the activity, swaps a goods fragment showing it
 * into the goods container, and gives the same record to the open button. The activity's binding
 * must be set before accept runs; otherwise each binding read throws an uninitialized-property
 * exception.
 */
package app.pelnovel.listener2;

import androidx.fragment.app.FragmentManager;

import app.pelnovel.home.PelnoVelGoodsFragment;
import app.pelnovel.web.AnimatedFragment;
import app.ui.binding.BoxDetailBinding;

import com.belvitec.qjp.pelnovel.R;
import com.belvitec.qjp.pelnovel.common.bean.BlindDetail;
import com.belvitec.qjp.pelnovel.common.bean.GoodsInPelnoVelData;
import com.belvitec.qjp.pelnovel.detail.OpenPelnoVelActivity;

import java.util.ArrayList;

public final class BlindDetailConsumer implements io.reactivex.rxjava3.functions.Consumer<BlindDetail> {
    /**
     * The screen this consumer writes into. Each emission overwrites its goods record and its
     * goods fragment.
     */
    public final OpenPelnoVelActivity activity;

    public BlindDetailConsumer(OpenPelnoVelActivity openPelnoVelActivity) {
        this.activity = openPelnoVelActivity;
    }

    @Override
    public final void accept(BlindDetail blindDetail) {
        OpenPelnoVelActivity openPelnoVelActivity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(openPelnoVelActivity, "this$0");
        BoxDetailBinding boxDetailBinding = openPelnoVelActivity.binding;
        if (boxDetailBinding != null) {
            // The title is written before any other field is read, so it shows even when the
            // preview URL is missing.
            boxDetailBinding.titleText.setText(blindDetail.getTitle());
            String pelnoVelPreviewUrl = blindDetail.getPelnoVelPreviewUrl();
            // A missing box preview URL becomes an empty string before it reaches
            // GoodsInPelnoVelData. The goods preview URL is passed through unchanged.
            if (pelnoVelPreviewUrl == null) {
                pelnoVelPreviewUrl = "";
            }
            // Fields that BlindDetail lacks are filled by position with zeros, true, 0L and a new
            // empty list, so the argument order must match the GoodsInPelnoVelData constructor
            // exactly.
            GoodsInPelnoVelData goodsInPelnoVelData = new GoodsInPelnoVelData(pelnoVelPreviewUrl, blindDetail.getGoodsPreviewUrl(), blindDetail.getId(), 0, 0, 0, blindDetail.getPreviewUrl(), blindDetail.getPrice(), blindDetail.getPriceAfterCoupon(), blindDetail.getSellPoint(), blindDetail.getStatus(), blindDetail.getTitle(), true, 0, 0, 0, 0, 0, 0L, new ArrayList(), blindDetail.getHint(), blindDetail.getCanNewFullReturn());
            // The record is stored before the button reads it back, so the fragment and the open
            // button share one instance.
            openPelnoVelActivity.goods = goodsInPelnoVelData;
            AnimatedFragment newInstance = PelnoVelGoodsFragment.newInstance(goodsInPelnoVelData);
            FragmentManager supportFragmentManager = openPelnoVelActivity.getSupportFragmentManager();
            // replace, not add, so a repeated emission swaps out the earlier fragment instead of
            // stacking a second one in the container.
            supportFragmentManager.beginTransaction().replace(R.id.goods_container, newInstance).commit();
            BoxDetailBinding boxDetailBinding2 = openPelnoVelActivity.binding;
            if (boxDetailBinding2 != null) {
                boxDetailBinding2.openButton.setGoods(openPelnoVelActivity.goods);
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
