/*
 * Gives typed access to the views of the activity_balance_cash layout. inflate creates the tree
 * and calls bind, which resolves four IDs in order, casts the top view to FrameLayout and passes
 * all four to the constructor, which keeps each in a public final field. The first unresolved ID
 * ends bind with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.belvitec.qjp.pelnovel.R;

/**
 * 列表页面Binding
 */
public final class ListPageBinding implements ViewBinding {
    /**
     * The view bind received. The layout's top element must be a FrameLayout for the cast in bind
     * to pass.
     */
    @NonNull
    public final FrameLayout root;

    /**
     * titleText comes from R.id.balance_cash_title, and subtitleText comes from
     * R.id.balance_cash_value.
     */
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Bound from R.id.toolbar, which must be a MaterialToolbar or a subclass in this layout.
     */
    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * titleText and subtitleText are adjacent TextViews, so swapping them compiles and swaps the
     * fields.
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

    @NonNull
    public static ListPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind receives the inflated view; with true the inflater
        // would return parent.
        View root = inflater.inflate(R.layout.activity_balance_cash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListPageBinding bind(@NonNull View rootView) {
        // Always the ID of the lookup in progress, so the throw can name the missing view.
        int id;
        missingId: {
            id = R.id.balance_cash_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.balance_cash_value;
            TextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.toolbar;
            MaterialToolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            // Reached only when every lookup succeeded.
            return new ListPageBinding((FrameLayout) rootView, titleText, subtitleText,
                    recyclerView, toolbar);
        }
        // The package:type/entry name of the missing ID, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
