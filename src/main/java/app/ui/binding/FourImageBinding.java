package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FourImageBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final ImageView imageView1;
   @NonNull
   public final ImageView imageView2;
   @NonNull
   public final ImageView imageView3;
   @NonNull
   public final ImageView imageView4;

   /**
    * The compiler treats the four ImageView arguments as interchangeable, so order alone decides
    * which one becomes imageView1 through imageView4.
    */
   public FourImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ConstraintLayout constraintLayout) {
      this.rootView = rootView;
      this.imageView1 = imageView;
      this.imageView2 = imageView2;
      this.imageView3 = imageView3;
      this.imageView4 = imageView4;
   }

   /**
    * Returns the top-level view passed as the first argument, never one of the images.
    */
   @Override
   @NonNull
   public View getRoot() {
      return this.rootView;
   }
}
