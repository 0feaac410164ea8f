package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.belvitec.qjp.pelnovel.widget.FrameAnimationImageView;
import com.belvitec.qjp.pelnovel.widget.GoodsCardView;

/**
 * Holds the views of one inflated goods card. All fields are final and non-null and are set only
 * here; rootView is what getRoot returns.
 */
public final class PelnoVelGoodsBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView countText;

    @NonNull
    public final FrameAnimationImageView frameAnimationImage;

    @NonNull
    public final GoodsCardView goodsCard;

    @NonNull
    public final ImageView goodsImage;

    @NonNull
    public final LinearLayoutCompat infoLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView priceText;

    /**
     * Arguments are positional, and nameText, priceText and countText are all TextViews. Passing
     * them in another order compiles but puts text in the wrong place.
     */
    public PelnoVelGoodsBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameAnimationImageView frameAnimationImage,
            @NonNull GoodsCardView goodsCard,
            @NonNull ImageView goodsImage,
            @NonNull LinearLayoutCompat infoLayout,
            @NonNull TextView nameText,
            @NonNull TextView priceText,
            @NonNull TextView countText) {
        this.rootView = rootView;
        this.frameAnimationImage = frameAnimationImage;
        this.goodsCard = goodsCard;
        this.goodsImage = goodsImage;
        this.infoLayout = infoLayout;
        this.nameText = nameText;
        this.priceText = priceText;
        this.countText = countText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
