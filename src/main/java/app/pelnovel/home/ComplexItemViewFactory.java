package app.pelnovel.home;

import android.content.Context;
import android.widget.TextView;

import app.common.ScaledImageTarget;
import app.widget.ComplexItemView;
import b.f.a.b_2;

import com.belvitec.qjp.pelnovel.common.bean.ComplexItemEntity;

/**
 * Builds one ComplexItemView per item.
 */
public final class ComplexItemViewFactory implements b.c.a.b.c_2 {
    public final PelnoVelHomeFragment fragment;

    public ComplexItemViewFactory(final PelnoVelHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final b.c.a.c.e.d a(final b.c.a.b.a item) {
        final PelnoVelHomeFragment fragment = this.fragment;
        final ComplexItemEntity complexItemEntity = (ComplexItemEntity) item;
        final int defaultIndex = PelnoVelHomeFragment.DEFAULT_INDEX;
        final Context context = fragment.m();
        ComplexItemView o;
        // Returns null when m() gives no context, so no view is built for the item.
        if (context != null) {
            final ComplexItemView complexItemView = new ComplexItemView(context);
            final TextView tvContent = complexItemView.getTvContent();
            if (tvContent != null) {
                String nickname;
                // A null item gives null text and a null URL for the image request instead of
                // throwing.
                if (complexItemEntity == null) {
                    nickname = null;
                }
                else {
                    nickname = complexItemEntity.getNickname();
                }
                tvContent.setText((CharSequence) nickname);
            }
            String goodsUrl;
            if (complexItemEntity == null) {
                goodsUrl = null;
            }
            else {
                goodsUrl = complexItemEntity.getGoodsUrl();
            }
            b.f.a.f request = (b.f.a.f) b_2.e(context).i().y(goodsUrl).h(2131689555);
            request.w(new ScaledImageTarget(complexItemView.getIvGood()), null, request, b.f.a.p.e_2.a);
            o = complexItemView;
        }
        else {
            o = null;
        }
        return o;
    }
}
