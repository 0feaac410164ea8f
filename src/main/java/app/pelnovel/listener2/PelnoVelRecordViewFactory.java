package app.pelnovel.listener2;

import android.widget.TextView;

import com.belvitec.qjp.pelnovel.common.bean.ComplexItemEntity;
import com.belvitec.qjp.pelnovel.detail.PelnoVelDetailActivity;

import app.common.ScaledImageTarget;
import app.widget.ComplexItemView;
import danmu.core.DanmuModel;
import danmu.core.DanmuViewFactory;
import danmu.view.DanmuItemView;
import k.i.b.g_2;

/**
 * Builds a new view for each danmu entry; no view is reused.
 */
public final class PelnoVelRecordViewFactory implements DanmuViewFactory {
    public final PelnoVelDetailActivity activity;

    public PelnoVelRecordViewFactory(PelnoVelDetailActivity pelnoVelDetailActivity) {
        this.activity = pelnoVelDetailActivity;
    }

    @Override
    public final DanmuItemView createView(DanmuModel danmuModel) {
        PelnoVelDetailActivity pelnoVelDetailActivity = this.activity;
        // The model must be a ComplexItemEntity or null; any other type throws ClassCastException.
        ComplexItemEntity complexItemEntity = (ComplexItemEntity) danmuModel;
        int defaultMode = PelnoVelDetailActivity.DEFAULT_MODE;
        g_2.e(pelnoVelDetailActivity, "this$0");
        ComplexItemView complexItemView = new ComplexItemView(pelnoVelDetailActivity);
        TextView tvContent = complexItemView.getTvContent();
        if (tvContent != null) {
            // A null model still yields a view, with null text and a null image URL passed to the
            // loader.
            tvContent.setText(complexItemEntity == null ? null : complexItemEntity.getNickname());
        }
        b.f.a.f requestBuilder = (b.f.a.f) b.f.a.b_2.f(pelnoVelDetailActivity).i().y(complexItemEntity == null ? null : complexItemEntity.getGoodsUrl()).h(2131689555);
        // The loaded image goes into the goods image view of the view returned below.
        requestBuilder.w(new ScaledImageTarget(complexItemView.getIvGood()), null, requestBuilder, b.f.a.p.e_2.a);
        return complexItemView;
    }
}
