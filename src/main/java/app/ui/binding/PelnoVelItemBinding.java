/*
 * Holds typed references to the views of the pelnovel_item layout. inflate creates the layout and
 * calls bind, which searches seven ids in a fixed order. It builds the binding only when all are
 * found and otherwise throws with the name of the first one not found. Most fields are named
 * differently from their ids.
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
import com.belvitec.qjp.pelnovel.R;

public final class PelnoVelItemBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    /**
     * Filled from the boxLight id.
     */
    @NonNull
    public final FrameAnimationImageView animationImage;

    /**
     * Filled from the goods_content id.
     */
    @NonNull
    public final RelativeLayout contentLayout;

    /**
     * Filled from the closeButton id.
     */
    @NonNull
    public final ImageView iconImage;

    /**
     * Filled from the bottomBtnLay id.
     */
    @NonNull
    public final LinearLayoutCompat bottomLayout;

    /**
     * Filled from the playAgainTextView id.
     */
    @NonNull
    public final TextView labelText;

    /**
     * Filled from the sendGoodsTextView id.
     */
    @NonNull
    public final TextView descText;

    public PelnoVelItemBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameAnimationImageView animationImage,
            @NonNull RelativeLayout contentLayout,
            @NonNull ImageView iconImage,
            @NonNull LinearLayoutCompat bottomLayout,
            @NonNull ImageView leftBoxImage,
            @NonNull TextView labelText,
            @NonNull TextView descText) {
        this.rootView = rootView;
        this.animationImage = animationImage;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.bottomLayout = bottomLayout;
        this.labelText = labelText;
        this.descText = descText;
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
    public static PelnoVelItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches itself, so the parent only provides layout params;
     * attachToParent true adds the root by hand and then requires a non-null parent.
     */
    @NonNull
    public static PelnoVelItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pelnovel_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is updated before every lookup, so the labelled break leaves it on the first missing
     * view. The leftBoxImage id must also be present for bind to succeed. The root must be a
     * RelativeLayout.
     */
    @NonNull
    public static PelnoVelItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.boxLight;
            FrameAnimationImageView animationImage = rootView.findViewById(id);
            if (animationImage == null) {
                break missingId;
            }
            id = R.id.goods_content;
            RelativeLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.closeButton;
            ImageView iconImage = rootView.findViewById(id);
            if (iconImage == null) {
                break missingId;
            }
            id = R.id.bottomBtnLay;
            LinearLayoutCompat bottomLayout = rootView.findViewById(id);
            if (bottomLayout == null) {
                break missingId;
            }
            id = R.id.leftBoxImage;
            ImageView leftBoxImage = rootView.findViewById(id);
            if (leftBoxImage == null) {
                break missingId;
            }
            id = R.id.playAgainTextView;
            TextView labelText = rootView.findViewById(id);
            if (labelText == null) {
                break missingId;
            }
            id = R.id.sendGoodsTextView;
            TextView descText = rootView.findViewById(id);
            if (descText == null) {
                break missingId;
            }
            return new PelnoVelItemBinding((RelativeLayout) rootView, animationImage, contentLayout,
                    iconImage, bottomLayout, leftBoxImage, labelText, descText);
        }
        // The full resource name makes the missing id readable in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
