package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * 列表页面Binding
 */
public final class ListPageBinding implements ViewBinding {
    /**
     * Every field is final and set once by the constructor, so a binding never switches to other
     * views later.
     */
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Arguments are positional, so swapping the two adjacent TextViews still compiles.
     */
    public ListPageBinding(@NonNull FrameLayout root, @NonNull TextView titleText,
                           @NonNull TextView subtitleText, @NonNull RecyclerView recyclerView,
                           @NonNull MaterialToolbar toolbar) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
