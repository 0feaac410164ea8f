/*
 * Builds the danmu view for one item: a ComplexItemView whose text shows the entity's nickname and
 * whose image loads the goods URL through Glide into a ScaledImageTarget. The fragment supplies
 * the context, so views can only be made while the fragment has one.
 */
package app.pelnovel.home;

import android.content.Context;
import android.widget.TextView;

import app.common.ScaledImageTarget;
import app.widget.ComplexItemView;
import com.bumptech.glide.Glide;
import danmu.core.DanmuModel;
import danmu.core.DanmuViewFactory;
import danmu.view.DanmuItemView;

import com.belvitec.qjp.pelnovel.common.bean.ComplexItemEntity;
import com.belvitec.qjp.pelnovel.R;

public final class ComplexItemViewFactory implements DanmuViewFactory {
    public final PelnoVelHomeFragment fragment;

    public ComplexItemViewFactory(final PelnoVelHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final DanmuItemView createView(final DanmuModel item) {
        final PelnoVelHomeFragment fragment = this.fragment;
        // The cast requires every model handed to this factory to be a ComplexItemEntity. A null
        // model still gets a view, with null text and a null image URL.
        final ComplexItemEntity complexItemEntity = (ComplexItemEntity) item;
        final Context context = fragment.getContext();
        ComplexItemView view;
        // getContext() is null when the fragment is not attached to a host, and then no view is
        // created and null is returned.
        if (context != null) {
            final ComplexItemView complexItemView = new ComplexItemView(context);
            final TextView tvContent = complexItemView.getTvContent();
            if (tvContent != null) {
                String nickname;
                if (complexItemEntity == null) {
                    nickname = null;
                }
                else {
                    nickname = complexItemEntity.getNickname();
                }
                tvContent.setText(nickname);
            }
            String goodsUrl;
            if (complexItemEntity == null) {
                goodsUrl = null;
            }
            else {
                goodsUrl = complexItemEntity.getGoodsUrl();
            }
            // The ds_blind_box placeholder shows until the bitmap has loaded.
            Glide.with(context).asBitmap().load(goodsUrl).placeholder(R.mipmap.ds_blind_box).into(new ScaledImageTarget(complexItemView.getIvGood()));
            view = complexItemView;
        }
        else {
            view = null;
        }
        return view;
    }
}
