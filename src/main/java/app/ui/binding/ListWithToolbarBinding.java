/*
 * Gives typed access to the views of the activity_goods_detail layout. inflate creates the tree
 * and calls bind, which resolves eleven IDs in order, casts the top view to RelativeLayout and
 * passes the results positionally to the constructor. Field names do not describe the IDs they
 * hold, so the lookups in bind define which view each field reaches when the XML is edited. The
 * first ID that cannot be found stops bind with a NullPointerException carrying its name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.belvitec.qjp.pelnovel.R;

/**
 * 带工具栏的列表页面Binding
 */
public final class ListWithToolbarBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    /**
     * Holds R.id.details_buy_price_tv.
     */
    @NonNull
    public final TextView titleText;
    /**
     * Holds the RelativeLayout R.id.details_buy_rl.
     */
    @NonNull
    public final RelativeLayout searchLayout;
    /**
     * Holds R.id.details_freight_tv.
     */
    @NonNull
    public final TextView hintText;
    /**
     * Holds R.id.details_goods_name_tv.
     */
    @NonNull
    public final TextView tipText;
    /**
     * Holds R.id.details_goods_picture_iv.
     */
    @NonNull
    public final ImageView iconImage;
    /**
     * Holds R.id.details_goods_price_tv.
     */
    @NonNull
    public final TextView moreText;
    /**
     * Holds R.id.details_my_qubi_tv, the TextView looked up right after the details_my_qubi_ll
     * container.
     */
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Six of the arguments are TextViews. emptyImage, despite its name, is one of them and
     * receives details_now_buy_tv. Reordering same-typed arguments compiles and retargets fields
     * without any error.
     */
    public ListWithToolbarBinding(@NonNull RelativeLayout root, @NonNull TextView titleText,
                                  @NonNull RelativeLayout searchLayout, @NonNull TextView hintText,
                                  @NonNull TextView tipText, @NonNull ImageView iconImage,
                                  @NonNull TextView moreText, @NonNull LinearLayout emptyContainer,
                                  @NonNull TextView emptyText, @NonNull TextView emptyImage,
                                  @NonNull RecyclerView recyclerView, @NonNull MaterialToolbar toolbar) {
        this.root = root;
        this.titleText = titleText;
        this.searchLayout = searchLayout;
        this.hintText = hintText;
        this.tipText = tipText;
        this.iconImage = iconImage;
        this.moreText = moreText;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ListWithToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListWithToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind sees the inflated view.
        View root = inflater.inflate(R.layout.activity_goods_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListWithToolbarBinding bind(@NonNull View rootView) {
        // Tracks the ID being resolved; after a break it names the missing one.
        int id;
        // Example: if the first six IDs resolve and details_my_qubi_ll does not, id is
        // R.id.details_my_qubi_ll at the throw and the last four lookups never run.
        missingId: {
            id = R.id.details_buy_price_tv;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.details_buy_rl;
            RelativeLayout searchLayout = rootView.findViewById(id);
            if (searchLayout == null) {
                break missingId;
            }
            id = R.id.details_freight_tv;
            TextView hintText = rootView.findViewById(id);
            if (hintText == null) {
                break missingId;
            }
            id = R.id.details_goods_name_tv;
            TextView tipText = rootView.findViewById(id);
            if (tipText == null) {
                break missingId;
            }
            id = R.id.details_goods_picture_iv;
            ImageView iconImage = rootView.findViewById(id);
            if (iconImage == null) {
                break missingId;
            }
            id = R.id.details_goods_price_tv;
            TextView moreText = rootView.findViewById(id);
            if (moreText == null) {
                break missingId;
            }
            // A LinearLayout is required here; a different class at this ID throws
            // ClassCastException.
            id = R.id.details_my_qubi_ll;
            LinearLayout emptyContainer = rootView.findViewById(id);
            if (emptyContainer == null) {
                break missingId;
            }
            id = R.id.details_my_qubi_tv;
            TextView emptyText = rootView.findViewById(id);
            if (emptyText == null) {
                break missingId;
            }
            id = R.id.details_now_buy_tv;
            TextView emptyImage = rootView.findViewById(id);
            if (emptyImage == null) {
                break missingId;
            }
            id = R.id.details_pictures_rv;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.material_toolbar;
            MaterialToolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            // The root cast happens here, after all eleven lookups.
            return new ListWithToolbarBinding((RelativeLayout) rootView, titleText, searchLayout,
                    hintText, tipText, iconImage, moreText, emptyContainer, emptyText, emptyImage,
                    recyclerView, toolbar);
        }
        // The resource name of the missing ID, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
