package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belvitec.qjp.pelnovel.widget.GoodsPriceTextView;

public final class GoodsCardBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final ImageView imageView20;
   @NonNull
   public final ImageView imageView21;
   /**
    * tvPrice is typed as GoodsPriceTextView, so callers can use that widget's own methods without
    * a cast.
    */
   @NonNull
   public final GoodsPriceTextView tvPrice;
   @NonNull
   public final TextView textView21;

   /**
    * imageView20 and imageView21 share a type and sit side by side, so swapping them compiles and
    * exchanges the two images.
    */
   public GoodsCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView20, @NonNull ImageView imageView21, @NonNull GoodsPriceTextView tvPrice, @NonNull TextView textView21) {
      this.rootView = rootView;
      this.imageView20 = imageView20;
      this.imageView21 = imageView21;
      this.tvPrice = tvPrice;
      this.textView21 = textView21;
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.rootView;
   }
}
