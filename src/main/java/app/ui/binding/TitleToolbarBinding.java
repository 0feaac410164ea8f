package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class TitleToolbarBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final TextView textView;
   @NonNull
   public final MaterialToolbar toolbar;

   /**
    * textView comes before toolbar here, the reverse of ToolbarTitleBinding, so a call copied
    * between the two fails to compile rather than misbinds.
    */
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
}
