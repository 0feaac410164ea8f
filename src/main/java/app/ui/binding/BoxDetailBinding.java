package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.belvitec.qjp.pelnovel.widget.box.PelnoVelOpenButtonView;

/**
 * Three fields share the TextView type, so only constructor order keeps textView, textView2 and
 * textView3 on their intended views.
 */
public final class BoxDetailBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final TextView textView;
   @NonNull
   public final NestedScrollView nestedScrollView2;
   @NonNull
   public final MaterialToolbar toolbar;
   @NonNull
   public final PelnoVelOpenButtonView buttonView;
   /**
    * view7 is typed as a plain View, so callers get no widget-specific methods without a cast.
    */
   @NonNull
   public final View view7;
   @NonNull
   public final TextView textView2;
   @NonNull
   public final TextView textView3;

   /**
    * The FrameLayout third argument and the NestedScrollView fourth differ in type, so the
    * compiler catches a swap there, but not among the TextViews.
    */
   public BoxDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView, @NonNull FrameLayout frameLayout3, @NonNull NestedScrollView nestedScrollView2, @NonNull MaterialToolbar toolbar, @NonNull PelnoVelOpenButtonView buttonView, @NonNull View view7, @NonNull TextView textView2, @NonNull TextView textView3) {
      this.rootView = rootView;
      this.textView = textView;
      this.nestedScrollView2 = nestedScrollView2;
      this.toolbar = toolbar;
      this.buttonView = buttonView;
      this.view7 = view7;
      this.textView2 = textView2;
      this.textView3 = textView3;
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.rootView;
   }
}
