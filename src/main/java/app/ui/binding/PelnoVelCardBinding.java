/*
 * Holds typed references to the views of the blind_box_card layout. inflate creates the layout and
 * passes it to bind, which looks up each required id in turn. bind returns the binding only if
 * every lookup succeeds, and otherwise throws naming the first id not found. Several fields are
 * named differently from the ids they come from.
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

public final class PelnoVelCardBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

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
     * Filled from the contentLayout id, while the contentLayout field below comes from
     * sendGoodsLayout.
     */
    @NonNull
    public final LinearLayoutCompat infoLayout;

    @NonNull
    public final TextView nameText;

    /**
     * Filled from goodsPriceTextView; nameText comes from goodsNameTextView.
     */
    @NonNull
    public final TextView priceText;

    /**
     * Filled from the sendGoodsLayout id.
     */
    @NonNull
    public final RelativeLayout contentLayout;

    /**
     * Filled from sendGoodsTextView; countText above comes from playAgainTextView.
     */
    @NonNull
    public final TextView titleText;

    public PelnoVelCardBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameAnimationImageView frameAnimationImage,
            @NonNull GoodsCardView goodsCard,
            @NonNull ImageView closeImage,
            @NonNull LinearLayoutCompat infoLayout,
            @NonNull TextView nameText,
            @NonNull TextView priceText,
            @NonNull ImageView shadowImage,
            @NonNull TextView countText,
            @NonNull RelativeLayout contentLayout,
            @NonNull TextView titleText,
            @NonNull TextView countSuffixText) {
        this.rootView = rootView;
        this.boxLight = frameAnimationImage;
        this.cardView = goodsCard;
        this.closeImage = closeImage;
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

    /**
     * Same as inflating with no parent and no attachment.
     */
    @NonNull
    public static PelnoVelCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches, so the parent only supplies layout params. When attachToParent
     * is true the root is added by hand, so the parent must then be non-null.
     */
    @NonNull
    public static PelnoVelCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.blind_box_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup records its id before searching, so a break out of the labelled block leaves id
     * set to the first view not found. Checks run in a fixed order, which decides which id is
     * reported when several are missing. The root must be a RelativeLayout or the final cast
     * throws.
     */
    @NonNull
    public static PelnoVelCardBinding bind(@NonNull View rootView) {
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
            ImageView closeImage = rootView.findViewById(id);
            if (closeImage == null) {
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
            id = R.id.obtainTitleImageView;
            ImageView shadowImage = rootView.findViewById(id);
            if (shadowImage == null) {
                break missingId;
            }
            id = R.id.playAgainTextView;
            TextView countText = rootView.findViewById(id);
            if (countText == null) {
                break missingId;
            }
            id = R.id.sendGoodsLayout;
            RelativeLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.sendGoodsTextView;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.recycleTipText;
            TextView countSuffixText = rootView.findViewById(id);
            if (countSuffixText == null) {
                break missingId;
            }
            return new PelnoVelCardBinding((RelativeLayout) rootView, frameAnimationImage,
                    goodsCard, closeImage, infoLayout, nameText, priceText, shadowImage, countText,
                    contentLayout, titleText, countSuffixText);
        }
        // getResourceName gives the full package:type/entry name, so the message identifies the
        // layout id exactly.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
