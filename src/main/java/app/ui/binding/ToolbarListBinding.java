/*
 * Binds toolbar_list, a LinearLayout root with a MaterialToolbar and a RecyclerView. inflate
 * creates the tree and calls bind, which finds material_toolbar and then setting_recyclerview and
 * builds the holder, or throws naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.belvitec.qjp.pelnovel.R;

public final class ToolbarListBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;
   @NonNull
   public final MaterialToolbar toolbar;
   /**
    * recyclerView is the view with ID setting_recyclerview.
    */
   @NonNull
   public final RecyclerView recyclerView;

   public ToolbarListBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull RecyclerView recyclerView) {
      this.rootView = rootView;
      this.toolbar = toolbar;
      this.recyclerView = recyclerView;
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ToolbarListBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ToolbarListBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // Attaching is done by addView below and needs a non-null parent.
      View root = inflater.inflate(R.layout.toolbar_list, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ToolbarListBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
         id = R.id.material_toolbar;
         MaterialToolbar toolbar = rootView.findViewById(id);
         if (toolbar == null) {
            break missingId;
         }
         id = R.id.setting_recyclerview;
         RecyclerView recyclerView = rootView.findViewById(id);
         if (recyclerView == null) {
            break missingId;
         }
         // The root must be a LinearLayout here, unlike the bindings in this package that cast to
         // ConstraintLayout.
         return new ToolbarListBinding((LinearLayout) rootView, toolbar, recyclerView);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
