package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class SwipeListBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final RecyclerView mRecyclerView1;
   /**
    * mSwipeRefreshLayout and mRecyclerView1 arrive as separate arguments. The constructor does not
    * check how they are nested.
    */
   @NonNull
   public final SwipeRefreshLayout mSwipeRefreshLayout;

   /**
    * Argument order matches field order one-to-one.
    */
   public SwipeListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView mRecyclerView1, @NonNull SwipeRefreshLayout mSwipeRefreshLayout) {
      this.rootView = rootView;
      this.mRecyclerView1 = mRecyclerView1;
      this.mSwipeRefreshLayout = mSwipeRefreshLayout;
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.rootView;
   }
}
