/*
 * Holds typed references to the views of the dialog_goods_detail layout. inflate creates the
 * layout and hands it to bind, which looks up seven ids in a fixed order. bind returns a binding
 * when all of them are found and otherwise throws an exception naming the first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.belvitec.qjp.pelnovel.widget.FrameAnimationImageView;
import com.belvitec.qjp.pelnovel.widget.GoodsCardView;
import com.belvitec.qjp.pelnovel.R;

public final class PelnoVelGoodsBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    /**
     * Filled from the tvTryGo id.
     */
    @NonNull
    public final TextView countText;

    /**
     * Filled from the boxLight id.
     */
    @NonNull
    public final FrameAnimationImageView boxLight;

    @NonNull
    public final GoodsCardView cardView;

    /**
     * Filled from the closeButton id.
     */
    @NonNull
    public final ImageView closeImage;

    /**
     * Filled from the contentLayout id.
     */
    @NonNull
    public final LinearLayoutCompat infoLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView priceText;

    /**
     * The constructor parameter goodsImage is stored as closeImage.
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
        this.boxLight = frameAnimationImage;
        this.cardView = goodsCard;
        this.closeImage = goodsImage;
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

    /**
     * Same as inflating with no parent and no attachment.
     */
    @NonNull
    public static PelnoVelGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches; with attachToParent true the root is added by hand, so the
     * parent must then be non-null.
     */
    @NonNull
    public static PelnoVelGoodsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_goods_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id always holds the id being looked up, so breaking out of the labelled block reports the
     * first missing view. The root must be a RelativeLayout for the cast when building the
     * binding.
     */
    @NonNull
    public static PelnoVelGoodsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.boxLight;
            FrameAnimationImageView frameAnimationImage = rootView.findViewById(id);
            if (frameAnimationImage == null) {
                break missingId;
            }
            id = R.id.cardView;
            GoodsCardView goodsCard = rootView.findViewById(id);
            if (goodsCard == null) {
                break missingId;
            }
            id = R.id.closeButton;
            ImageView goodsImage = rootView.findViewById(id);
            if (goodsImage == null) {
                break missingId;
            }
            id = R.id.contentLayout;
            LinearLayoutCompat infoLayout = rootView.findViewById(id);
            if (infoLayout == null) {
                break missingId;
            }
            id = R.id.goodsNameTextView;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.goodsPriceTextView;
            TextView priceText = rootView.findViewById(id);
            if (priceText == null) {
                break missingId;
            }
            id = R.id.tvTryGo;
            TextView countText = rootView.findViewById(id);
            if (countText == null) {
                break missingId;
            }
            return new PelnoVelGoodsBinding((RelativeLayout) rootView, frameAnimationImage,
                    goodsCard, goodsImage, infoLayout, nameText, priceText, countText);
        }
        // The exception message carries the full resource name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
