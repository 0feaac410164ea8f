package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belvitec.qjp.pelnovel.common.widget.refresh.PullLoadMoreRecyclerView;

/**
 * Holds only the root and one list view. Both are marked non-null, but nothing checks that at run
 * time.
 */
public final class PullListBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;

   public PullListBinding(@NonNull ConstraintLayout rootView, @NonNull PullLoadMoreRecyclerView mPullLoadMoreRecyclerView) {
      this.rootView = rootView;
      this.mPullLoadMoreRecyclerView = mPullLoadMoreRecyclerView;
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.rootView;
   }
}
