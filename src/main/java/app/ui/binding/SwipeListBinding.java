/*
 * Binds swipe_list, exposing a RecyclerView and a SwipeRefreshLayout under a ConstraintLayout
 * root. inflate creates the tree and passes its root to bind. bind finds recycler_view and then
 * swipeRefreshLayout and builds the holder, throwing a NullPointerException that names the first
 * one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.belvitec.qjp.pelnovel.R;

public final class SwipeListBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   /**
    * mRecyclerView1 is recycler_view and mSwipeRefreshLayout is swipeRefreshLayout. Both are
    * searched for anywhere under the root, so nesting the list inside the refresh layout does not
    * affect binding.
    */
   @NonNull
   public final RecyclerView mRecyclerView1;
   @NonNull
   public final SwipeRefreshLayout mSwipeRefreshLayout;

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

   @NonNull
   public static SwipeListBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static SwipeListBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflated without attaching. attachToParent then triggers a manual addView, which throws on
      // a null parent.
      View root = inflater.inflate(R.layout.swipe_list, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static SwipeListBinding bind(@NonNull View rootView) {
      int id;
      // Order matters only for the error: with both views missing, the message names
      // recycler_view.
      missingId: {
         id = R.id.recycler_view;
         RecyclerView mRecyclerView1 = rootView.findViewById(id);
         if (mRecyclerView1 == null) {
            break missingId;
         }
         id = R.id.swipeRefreshLayout;
         SwipeRefreshLayout mSwipeRefreshLayout = rootView.findViewById(id);
         if (mSwipeRefreshLayout == null) {
            break missingId;
         }
         return new SwipeListBinding((ConstraintLayout) rootView, mRecyclerView1,
               mSwipeRefreshLayout);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
