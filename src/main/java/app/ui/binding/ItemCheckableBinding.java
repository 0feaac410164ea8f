/*
 * Gives typed access to the views of the dialog_discount_coupon layout. inflate creates the tree
 * and calls bind, which resolves nine IDs in order, casts the top view to RelativeLayout and
 * passes the results positionally to the constructor, whose public final fields keep the views.
 * The first unresolved ID stops bind with a NullPointerException naming it. A view of an
 * unexpected class throws ClassCastException at its typed assignment instead.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belvitec.qjp.pelnovel.R;

/**
 * 可选择项目Binding
 */
public final class ItemCheckableBinding implements ViewBinding {
    /**
     * The view bind received, cast to RelativeLayout and returned by getRoot. The RelativeLayout
     * with ID dialog_content is a different, nested view.
     */
    @NonNull
    public final RelativeLayout root;

    /**
     * boxImage comes from R.id.boxImageView, and goodsImage comes from R.id.goodsImageView.
     */
    @NonNull
    public final ImageView boxImage;
    /**
     * Bound from R.id.detail_coupon.
     */
    @NonNull
    public final TextView nameText;
    /**
     * Bound from R.id.dialog_close.
     */
    @NonNull
    public final ImageView closeImage;
    /**
     * Bound from R.id.dialog_recyclerview.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView goodsImage;
    /**
     * Bound from R.id.id_check_cb; it must be a CheckBox or a subclass.
     */
    @NonNull
    public final CheckBox checkBox;
    /**
     * Bound from R.id.user_agrees.
     */
    @NonNull
    public final TextView descriptionText;

    /**
     * Arguments are positional and several share a type. boxImage, closeImage and goodsImage are
     * all ImageViews, and root and relativeLayout are both RelativeLayouts, so a swapped pair
     * compiles and binds the wrong view.
     */
    public ItemCheckableBinding(@NonNull RelativeLayout root, @NonNull FrameLayout frameLayout,
                                @NonNull ImageView boxImage,
                                @NonNull TextView nameText, @NonNull ImageView closeImage,
                                @NonNull RelativeLayout relativeLayout,
                                @NonNull RecyclerView recyclerView, @NonNull ImageView goodsImage,
                                @NonNull CheckBox checkBox, @NonNull TextView descriptionText) {
        this.root = root;
        this.boxImage = boxImage;
        this.nameText = nameText;
        this.closeImage = closeImage;
        this.recyclerView = recyclerView;
        this.goodsImage = goodsImage;
        this.checkBox = checkBox;
        this.descriptionText = descriptionText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ItemCheckableBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the top view gets no layout params from the inflater, so its layout_
        // attributes are dropped until a container assigns its own.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCheckableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the new view, which bind requires. The
        // parent, when given, still shapes the layout params.
        View root = inflater.inflate(R.layout.dialog_discount_coupon, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCheckableBinding bind(@NonNull View rootView) {
        // Set before each lookup so a break leaves the missing ID in it.
        int id;
        // A null lookup breaks straight to the throw. Example: box_frame, boxImageView and
        // detail_coupon are found but dialog_close is missing, so id is R.id.dialog_close and the
        // last five IDs are not searched.
        missingId: {
            // box_frame must exist and be a FrameLayout for bind to succeed.
            id = R.id.box_frame;
            FrameLayout frameLayout = rootView.findViewById(id);
            if (frameLayout == null) {
                break missingId;
            }
            id = R.id.boxImageView;
            ImageView boxImage = rootView.findViewById(id);
            if (boxImage == null) {
                break missingId;
            }
            id = R.id.detail_coupon;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.dialog_close;
            ImageView closeImage = rootView.findViewById(id);
            if (closeImage == null) {
                break missingId;
            }
            // dialog_content must be a RelativeLayout nested below the root. The root itself is
            // never resolved through an ID here.
            id = R.id.dialog_content;
            RelativeLayout relativeLayout = rootView.findViewById(id);
            if (relativeLayout == null) {
                break missingId;
            }
            id = R.id.dialog_recyclerview;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.goodsImageView;
            ImageView goodsImage = rootView.findViewById(id);
            if (goodsImage == null) {
                break missingId;
            }
            id = R.id.id_check_cb;
            CheckBox checkBox = rootView.findViewById(id);
            if (checkBox == null) {
                break missingId;
            }
            id = R.id.user_agrees;
            TextView descriptionText = rootView.findViewById(id);
            if (descriptionText == null) {
                break missingId;
            }
            // The root cast runs last, after nine successful lookups.
            return new ItemCheckableBinding((RelativeLayout) rootView, frameLayout, boxImage,
                    nameText, closeImage, relativeLayout, recyclerView, goodsImage, checkBox,
                    descriptionText);
        }
        // Builds the message from the missing ID's package:type/entry name. An unnamed ID makes
        // getResourceName throw Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
