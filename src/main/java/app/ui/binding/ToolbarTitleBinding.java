package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarTitleBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final MaterialToolbar toolbar;
   @NonNull
   public final TextView textView;

   /**
    * toolbar comes before textView here, the reverse of TitleToolbarBinding, and the differing
    * types make a swapped call fail to compile.
    */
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
}
