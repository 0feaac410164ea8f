/*
 * Binds the activity_login layout, a ConstraintLayout root holding a CheckBox, two EditTexts,
 * several TextViews and a MaterialToolbar. inflate produces the view tree and calls bind, which
 * resolves the children by ID in a fixed order and builds the holder. The first missing child
 * aborts with a NullPointerException that names it. The holder's fields are final and are set only
 * in the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.belvitec.qjp.pelnovel.R;

public final class FormToolbarBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final CheckBox checkBox;
   @NonNull
   public final EditText editText;
   @NonNull
   public final TextView textView1;
   @NonNull
   public final TextView textView2;
   @NonNull
   public final EditText editText2;
   @NonNull
   public final TextView textView3;
   @NonNull
   public final MaterialToolbar toolbar;

   /**
    * Mapping is by position. id_code_et fills editText, id_get_code_tv arrives as textView and
    * lands in textView1, id_login_btn goes to textView2, id_phone_et to editText2 and
    * id_user_agree_tv to textView3. Because several arguments share a type, reordering the call in
    * bind would compile and silently swap views.
    */
   public FormToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox, @NonNull EditText editText, @NonNull TextView textView, @NonNull TextView textView2, @NonNull EditText editText2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull MaterialToolbar toolbar) {
      this.rootView = rootView;
      this.checkBox = checkBox;
      this.editText = editText;
      this.textView1 = textView;
      this.textView2 = textView2;
      this.editText2 = editText2;
      this.textView3 = textView3;
      this.toolbar = toolbar;
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.rootView;
   }

   @NonNull
   public static FormToolbarBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FormToolbarBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // The root is inflated unattached and then added with addView only when attachToParent is
      // true. That path needs a non-null parent.
      View root = inflater.inflate(R.layout.activity_login, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static FormToolbarBinding bind(@NonNull View rootView) {
      int id;
      // The IDs are tried in the order id_check_cb, id_code_et, id_get_code_tv, id_login_btn,
      // id_phone_et, id_user_agree_tv, login_title, material_toolbar. If login_title were missing,
      // the six views before it would already be found and the exception would name login_title.
      missingId: {
         id = R.id.id_check_cb;
         CheckBox checkBox = rootView.findViewById(id);
         if (checkBox == null) {
            break missingId;
         }
         id = R.id.id_code_et;
         EditText editText = rootView.findViewById(id);
         if (editText == null) {
            break missingId;
         }
         id = R.id.id_get_code_tv;
         TextView textView = rootView.findViewById(id);
         if (textView == null) {
            break missingId;
         }
         id = R.id.id_login_btn;
         TextView textView2 = rootView.findViewById(id);
         if (textView2 == null) {
            break missingId;
         }
         id = R.id.id_phone_et;
         EditText editText2 = rootView.findViewById(id);
         if (editText2 == null) {
            break missingId;
         }
         id = R.id.id_user_agree_tv;
         TextView textView3 = rootView.findViewById(id);
         if (textView3 == null) {
            break missingId;
         }
         id = R.id.login_title;
         TextView textView4 = rootView.findViewById(id);
         if (textView4 == null) {
            break missingId;
         }
         id = R.id.material_toolbar;
         MaterialToolbar toolbar = rootView.findViewById(id);
         if (toolbar == null) {
            break missingId;
         }
         return new FormToolbarBinding((ConstraintLayout) rootView, checkBox, editText, textView,
               textView2, editText2, textView3, textView4, toolbar);
      }
      // Reached only through a break, with id still holding the ID of the lookup that returned
      // null.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
