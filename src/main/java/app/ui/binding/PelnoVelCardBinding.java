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
 * Holds the views of one inflated blind box card. Every field is final and non-null and is set
 * once in the constructor. getRoot always hands back rootView, the RelativeLayout at the top of
 * the layout.
 */
public final class PelnoVelCardBinding implements ViewBinding {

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

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final TextView titleText;

    /**
     * Arguments are matched by position. Several share a type, such as the TextViews, so swapping
     * two of them still compiles but binds text to the wrong view.
     */
    public PelnoVelCardBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameAnimationImageView frameAnimationImage,
            @NonNull GoodsCardView goodsCard,
            @NonNull ImageView goodsImage,
            @NonNull LinearLayoutCompat infoLayout,
            @NonNull TextView nameText,
            @NonNull TextView priceText,
            @NonNull ImageView shadowImage,
            @NonNull TextView countText,
            @NonNull RelativeLayout contentLayout,
            @NonNull TextView titleText,
            @NonNull TextView countSuffixText) {
        this.rootView = rootView;
        this.frameAnimationImage = frameAnimationImage;
        this.goodsCard = goodsCard;
        this.goodsImage = goodsImage;
        this.infoLayout = infoLayout;
        this.nameText = nameText;
        this.priceText = priceText;
        this.countText = countText;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
