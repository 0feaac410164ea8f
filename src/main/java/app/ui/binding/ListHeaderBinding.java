/*
 * Binds the list_header layout to a holder exposing a CheckBox, two TextViews, a RelativeLayout
 * and a MaterialToolbar under a LinearLayout root. inflate creates the tree and calls bind. bind
 * must find all eight IDs it checks, in order, before it builds the holder, and otherwise throws a
 * NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.belvitec.qjp.pelnovel.R;

public final class ListHeaderBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;
   @NonNull
   public final CheckBox checkBox;
   @NonNull
   public final TextView textview4;
   @NonNull
   public final RelativeLayout relativeLayout;
   @NonNull
   public final TextView textview3;
   @NonNull
   public final MaterialToolbar toolbar;

   /**
    * Arguments follow bind's lookup order. id_user_agree_tv arrives as textview4, login_phone as
    * relativeLayout and login_wx_button as textview3. Several parameters share the TextView type,
    * so only their position links them to an ID.
    */
   public ListHeaderBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox, @NonNull TextView textview4, @NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout, @NonNull TextView textview, @NonNull TextView textview3, @NonNull MaterialToolbar toolbar) {
      this.rootView = rootView;
      this.checkBox = checkBox;
      this.textview4 = textview4;
      this.relativeLayout = relativeLayout;
      this.textview3 = textview3;
      this.toolbar = toolbar;
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ListHeaderBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // The root is inflated unattached and added to parent only when attachToParent is true. That
      // path requires a non-null parent.
      View root = inflater.inflate(R.layout.list_header, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ListHeaderBinding bind(@NonNull View rootView) {
      int id;
      // Every ID checked here is required. For example, a layout without login_phone_iv fails with
      // a message naming it, even after id_check_cb, id_user_agree_tv and login_phone were found.
      missingId: {
         id = R.id.id_check_cb;
         CheckBox checkBox = rootView.findViewById(id);
         if (checkBox == null) {
            break missingId;
         }
         id = R.id.id_user_agree_tv;
         TextView textview4 = rootView.findViewById(id);
         if (textview4 == null) {
            break missingId;
         }
         id = R.id.login_phone;
         RelativeLayout relativeLayout = rootView.findViewById(id);
         if (relativeLayout == null) {
            break missingId;
         }
         id = R.id.login_phone_iv;
         ImageView imageView = rootView.findViewById(id);
         if (imageView == null) {
            break missingId;
         }
         id = R.id.login_phone_ll;
         LinearLayout linearLayout = rootView.findViewById(id);
         if (linearLayout == null) {
            break missingId;
         }
         id = R.id.login_title;
         TextView textview = rootView.findViewById(id);
         if (textview == null) {
            break missingId;
         }
         id = R.id.login_wx_button;
         TextView textview3 = rootView.findViewById(id);
         if (textview3 == null) {
            break missingId;
         }
         id = R.id.material_toolbar;
         MaterialToolbar toolbar = rootView.findViewById(id);
         if (toolbar == null) {
            break missingId;
         }
         return new ListHeaderBinding((LinearLayout) rootView, checkBox, textview4, relativeLayout,
               imageView, linearLayout, textview, textview3, toolbar);
      }
      // Reached only by a break. getResourceName gives the full resource name in package:id/entry
      // form.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
