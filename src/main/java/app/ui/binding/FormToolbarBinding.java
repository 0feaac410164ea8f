package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds final references to the views of one inflated layout, so keeping this object alive keeps
 * all of those views alive too.
 */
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
    * Fields are filled by position. Callers must pass same-typed views in this order, because
    * swapping two TextViews still compiles.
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
}
