/*
 * Gives typed access to the views of the activity_goods_in_blidbox layout. inflate creates the
 * tree and calls bind, which resolves boxRecyclerView and topToolbar, casts the top view to
 * ConstraintLayout and passes both to the constructor. If either ID is missing, bind throws
 * NullPointerException naming the first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.belvitec.qjp.pelnovel.common.widget.refresh.PullLoadMoreRecyclerView;
import com.belvitec.qjp.pelnovel.R;

/**
 * 刷新列表Binding
 */
public final class RefreshListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Bound from R.id.boxRecyclerView. It must be a PullLoadMoreRecyclerView or a subclass, or the
     * typed assignment in bind throws ClassCastException.
     */
    @NonNull
    public final PullLoadMoreRecyclerView refreshRecyclerView;
    /**
     * Bound from R.id.topToolbar.
     */
    @NonNull
    public final MaterialToolbar toolbar;

    public RefreshListBinding(@NonNull ConstraintLayout root,
                              @NonNull PullLoadMoreRecyclerView refreshRecyclerView,
                              @NonNull MaterialToolbar toolbar) {
        this.root = root;
        this.refreshRecyclerView = refreshRecyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static RefreshListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefreshListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind gets the inflated view rather than parent.
        View root = inflater.inflate(R.layout.activity_goods_in_blidbox, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshListBinding bind(@NonNull View rootView) {
        int id;
        // Example: if boxRecyclerView is missing, id is R.id.boxRecyclerView at the throw and
        // topToolbar is never searched.
        missingId: {
            id = R.id.boxRecyclerView;
            PullLoadMoreRecyclerView refreshRecyclerView = rootView.findViewById(id);
            if (refreshRecyclerView == null) {
                break missingId;
            }
            id = R.id.topToolbar;
            MaterialToolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            return new RefreshListBinding((ConstraintLayout) rootView, refreshRecyclerView,
                    toolbar);
        }
        // The package:type/entry name of the missing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
