package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.belvitec.qjp.pelnovel.common.widget.refresh.PullLoadMoreRecyclerView;

/**
 * 刷新列表Binding
 */
public final class RefreshListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Typed as PullLoadMoreRecyclerView, not RecyclerView, so code using this binding depends on
     * that widget's own type.
     */
    @NonNull
    public final PullLoadMoreRecyclerView refreshRecyclerView;
    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * The three arguments have distinct types, so a misordered call fails to compile.
     */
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
}
