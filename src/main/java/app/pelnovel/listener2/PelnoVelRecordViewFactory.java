/*
 * Builds the on-screen view for each danmu entry of the detail screen. createView casts the model
 * to ComplexItemEntity, puts its nickname into a new ComplexItemView's text and loads its goods
 * image with Glide into the view's image through ScaledImageTarget.
 */
package app.pelnovel.listener2;

import android.widget.TextView;

import com.belvitec.qjp.pelnovel.common.bean.ComplexItemEntity;
import com.belvitec.qjp.pelnovel.detail.PelnoVelDetailActivity;

import app.common.ScaledImageTarget;
import app.widget.ComplexItemView;
import danmu.core.DanmuModel;
import danmu.core.DanmuViewFactory;
import danmu.view.DanmuItemView;
import kotlin.jvm.internal.Intrinsics;
import com.belvitec.qjp.pelnovel.R;

public final class PelnoVelRecordViewFactory implements DanmuViewFactory {
    public final PelnoVelDetailActivity activity;

    public PelnoVelRecordViewFactory(PelnoVelDetailActivity pelnoVelDetailActivity) {
        this.activity = pelnoVelDetailActivity;
    }

    /**
     * The model must be a ComplexItemEntity or the cast throws. A null model still yields a view,
     * with null text and a null load.
     */
    @Override
    public final DanmuItemView createView(DanmuModel danmuModel) {
        PelnoVelDetailActivity pelnoVelDetailActivity = this.activity;
        ComplexItemEntity complexItemEntity = (ComplexItemEntity) danmuModel;
        Intrinsics.checkNotNullParameter(pelnoVelDetailActivity, "this$0");
        ComplexItemView complexItemView = new ComplexItemView(pelnoVelDetailActivity);
        TextView tvContent = complexItemView.getTvContent();
        if (tvContent != null) {
            tvContent.setText(complexItemEntity == null ? null : complexItemEntity.getNickname());
        }
        // The bitmap load is tied to the activity's lifecycle through Glide.with; the placeholder
        // shows until the image arrives, or remains when the URL is null.
        com.bumptech.glide.RequestBuilder<android.graphics.Bitmap> requestBuilder = com.bumptech.glide.Glide.with(pelnoVelDetailActivity).asBitmap().load(complexItemEntity == null ? null : complexItemEntity.getGoodsUrl()).placeholder(R.mipmap.ds_blind_box);
        requestBuilder.into(new ScaledImageTarget(complexItemView.getIvGood()));
        return complexItemView;
    }
}
