/*
 * Binds swipe_toolbar_list, a ConstraintLayout holding a TextView, a RecyclerView, a
 * SwipeRefreshLayout and a MaterialToolbar. inflate creates the tree and calls bind, which checks
 * four IDs in order and builds the holder, or throws a NullPointerException naming the first one
 * missing. The holder exposes the list, the refresh layout and the toolbar as final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.belvitec.qjp.pelnovel.R;

public final class SwipeToolbarListBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   /**
    * mRecyclerView1 is the view with ID qubiRecyclerView, not recycler_view as in the list-only
    * binding.
    */
   @NonNull
   public final RecyclerView mRecyclerView1;
   @NonNull
   public final SwipeRefreshLayout mSwipeRefreshLayout;
   @NonNull
   public final MaterialToolbar toolbar;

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

   @NonNull
   public static SwipeToolbarListBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static SwipeToolbarListBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // The addView below performs the attachment, so attachToParent true needs a non-null parent.
      View root = inflater.inflate(R.layout.swipe_toolbar_list, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static SwipeToolbarListBinding bind(@NonNull View rootView) {
      int id;
      // qubi_detail_tip_tv is checked first. A layout missing it fails on that ID before the list
      // is looked up, and it must exist for bind to succeed.
      missingId: {
         id = R.id.qubi_detail_tip_tv;
         TextView textView3 = rootView.findViewById(id);
         if (textView3 == null) {
            break missingId;
         }
         id = R.id.qubiRecyclerView;
         RecyclerView mRecyclerView1 = rootView.findViewById(id);
         if (mRecyclerView1 == null) {
            break missingId;
         }
         id = R.id.swipeRefreshLayout;
         SwipeRefreshLayout mSwipeRefreshLayout = rootView.findViewById(id);
         if (mSwipeRefreshLayout == null) {
            break missingId;
         }
         id = R.id.topToolbar;
         MaterialToolbar toolbar = rootView.findViewById(id);
         if (toolbar == null) {
            break missingId;
         }
         // textView3 is the second argument, ahead of the list, which matches the constructor's
         // parameter order.
         return new SwipeToolbarListBinding((ConstraintLayout) rootView, textView3, mRecyclerView1,
               mSwipeRefreshLayout, toolbar);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
