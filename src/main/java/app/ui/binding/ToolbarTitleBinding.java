/*
 * Binds activity_user_protocol to a holder with its ConstraintLayout root, the MaterialToolbar
 * topToolbar and the TextView user_content_tv. inflate builds the tree and then calls bind, which
 * resolves both children in that order and builds the holder, or throws a NullPointerException
 * naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.belvitec.qjp.pelnovel.R;

public final class ToolbarTitleBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final MaterialToolbar toolbar;
   /**
    * textView is the view with ID user_content_tv.
    */
   @NonNull
   public final TextView textView;

   public ToolbarTitleBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull TextView textView) {
      this.rootView = rootView;
      this.toolbar = toolbar;
      this.textView = textView;
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ToolbarTitleBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ToolbarTitleBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // The root is not attached by the inflater; attachToParent triggers addView, which needs a
      // non-null parent.
      View root = inflater.inflate(R.layout.activity_user_protocol, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ToolbarTitleBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
         id = R.id.topToolbar;
         MaterialToolbar toolbar = rootView.findViewById(id);
         if (toolbar == null) {
            break missingId;
         }
         id = R.id.user_content_tv;
         TextView textView = rootView.findViewById(id);
         if (textView == null) {
            break missingId;
         }
         return new ToolbarTitleBinding((ConstraintLayout) rootView, toolbar, textView);
      }
      // Reached only through a break. For example, a missing user_content_tv gives a message
      // ending in id/user_content_tv.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
