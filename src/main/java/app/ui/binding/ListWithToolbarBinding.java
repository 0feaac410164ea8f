package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * 带工具栏的列表页面Binding
 */
public final class ListWithToolbarBinding implements ViewBinding {
    /**
     * root and searchLayout are both RelativeLayouts; getRoot returns root, the first argument.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView titleText;
    @NonNull
    public final RelativeLayout searchLayout;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView moreText;
    /**
     * Takes the TextView between emptyContainer and emptyImage. emptyImage is also typed as a
     * TextView, so swapping those two compiles.
     */
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Six of the twelve arguments are TextViews, so only position keeps titleText, hintText,
     * tipText, moreText and emptyText apart, and a swap compiles.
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
}
