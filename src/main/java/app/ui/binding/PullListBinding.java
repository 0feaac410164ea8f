/*
 * Binds pull_list_fragment to a holder with its ConstraintLayout root and a single
 * PullLoadMoreRecyclerView. inflate builds the tree and calls bind, which looks up pull_list and
 * either returns the holder or throws a NullPointerException naming that ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belvitec.qjp.pelnovel.common.widget.refresh.PullLoadMoreRecyclerView;
import com.belvitec.qjp.pelnovel.R;

public final class PullListBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final PullLoadMoreRecyclerView pullList;

   /**
    * The parameter mPullLoadMoreRecyclerView is stored in the pullList field.
    */
   public PullListBinding(@NonNull ConstraintLayout rootView, @NonNull PullLoadMoreRecyclerView mPullLoadMoreRecyclerView) {
      this.rootView = rootView;
      this.pullList = mPullLoadMoreRecyclerView;
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.rootView;
   }

   @NonNull
   public static PullListBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static PullListBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // When attachToParent is true, the root is added with addView, which needs a non-null
      // parent.
      View root = inflater.inflate(R.layout.pull_list_fragment, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static PullListBinding bind(@NonNull View rootView) {
      int id;
      // With a single lookup, pull_list is the only ID the exception can name.
      missingId: {
         id = R.id.pull_list;
         PullLoadMoreRecyclerView mPullLoadMoreRecyclerView = rootView.findViewById(id);
         if (mPullLoadMoreRecyclerView == null) {
            break missingId;
         }
         return new PullListBinding((ConstraintLayout) rootView, mPullLoadMoreRecyclerView);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
