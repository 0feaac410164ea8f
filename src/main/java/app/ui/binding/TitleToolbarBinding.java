/*
 * Binds title_toolbar to a holder with its ConstraintLayout root, the TextView sdk_list_tv and the
 * MaterialToolbar topToolbar. inflate builds the tree and calls bind, which finds both children or
 * throws a NullPointerException naming the first missing one.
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

public final class TitleToolbarBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   /**
    * textView is the view with ID sdk_list_tv.
    */
   @NonNull
   public final TextView textView;
   @NonNull
   public final MaterialToolbar toolbar;

   public TitleToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView, @NonNull MaterialToolbar toolbar) {
      this.rootView = rootView;
      this.textView = textView;
      this.toolbar = toolbar;
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.rootView;
   }

   @NonNull
   public static TitleToolbarBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static TitleToolbarBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflation never attaches; the addView below does, and a null parent there throws.
      View root = inflater.inflate(R.layout.title_toolbar, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static TitleToolbarBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
         id = R.id.sdk_list_tv;
         TextView textView = rootView.findViewById(id);
         if (textView == null) {
            break missingId;
         }
         id = R.id.topToolbar;
         MaterialToolbar toolbar = rootView.findViewById(id);
         if (toolbar == null) {
            break missingId;
         }
         // The root cast means the layout's top element must be a ConstraintLayout. Otherwise a
         // ClassCastException is thrown after both lookups succeed.
         return new TitleToolbarBinding((ConstraintLayout) rootView, textView, toolbar);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
