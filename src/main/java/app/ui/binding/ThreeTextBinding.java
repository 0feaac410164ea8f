package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class ThreeTextBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final TextView textView1;
   @NonNull
   public final TextView textView2;
   @NonNull
   public final TextView textView3;
   /**
    * toolbar is the only argument of its type, so misplacing it fails to compile.
    */
   @NonNull
   public final MaterialToolbar toolbar;

   /**
    * textView1 to textView3 are bound by position, so a reordered call compiles and puts text in
    * the wrong view.
    */
   public ThreeTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull MaterialToolbar toolbar) {
      this.rootView = rootView;
      this.textView1 = textView1;
      this.textView2 = textView2;
      this.textView3 = textView3;
      this.toolbar = toolbar;
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.rootView;
   }
}
