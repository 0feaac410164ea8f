package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Like SwipeListBinding, plus a toolbar. Keeping this binding keeps the refresh layout, list and
 * toolbar alive.
 */
public final class SwipeToolbarListBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final RecyclerView mRecyclerView1;
   @NonNull
   public final SwipeRefreshLayout mSwipeRefreshLayout;
   @NonNull
   public final MaterialToolbar toolbar;

   /**
    * mRecyclerView1 is the third argument, after a TextView, and fields are assigned by position.
    */
   public SwipeToolbarListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView3, @NonNull RecyclerView mRecyclerView1, @NonNull SwipeRefreshLayout mSwipeRefreshLayout, @NonNull MaterialToolbar toolbar) {
      this.rootView = rootView;
      this.mRecyclerView1 = mRecyclerView1;
      this.mSwipeRefreshLayout = mSwipeRefreshLayout;
      this.toolbar = toolbar;
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.rootView;
   }
}
