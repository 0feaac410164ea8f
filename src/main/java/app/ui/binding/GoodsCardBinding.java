/*
 * Binds the goods_card layout, which holds two ImageViews, a GoodsPriceTextView and a TextView
 * under a ConstraintLayout root. inflate turns the layout into views and passes the root to bind.
 * bind finds goodTypeIconView, goodsImageView, goodsPriceView and goodsTitleView and builds the
 * holder. A missing view stops the process with a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belvitec.qjp.pelnovel.widget.GoodsPriceTextView;
import com.belvitec.qjp.pelnovel.R;

public final class GoodsCardBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   /**
    * Field names do not follow the IDs. As bind passes them, imageView20 is goodTypeIconView,
    * imageView21 is goodsImageView, tvPrice is goodsPriceView and textView21 is goodsTitleView.
    */
   @NonNull
   public final ImageView imageView20;
   @NonNull
   public final ImageView imageView21;
   @NonNull
   public final GoodsPriceTextView tvPrice;
   @NonNull
   public final TextView textView21;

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

   @NonNull
   public static GoodsCardBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static GoodsCardBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflated against parent but not attached to it. The addView below attaches the root only
      // on request and then needs a non-null parent.
      View root = inflater.inflate(R.layout.goods_card, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static GoodsCardBinding bind(@NonNull View rootView) {
      int id;
      // id is rewritten before each lookup so the code after the block can report which view was
      // missing. findViewById searches the root and all of its descendants, so the views may be
      // nested at any depth.
      missingId: {
         id = R.id.goodTypeIconView;
         ImageView imageView20 = rootView.findViewById(id);
         if (imageView20 == null) {
            break missingId;
         }
         id = R.id.goodsImageView;
         ImageView imageView21 = rootView.findViewById(id);
         if (imageView21 == null) {
            break missingId;
         }
         id = R.id.goodsPriceView;
         GoodsPriceTextView tvPrice = rootView.findViewById(id);
         if (tvPrice == null) {
            break missingId;
         }
         id = R.id.goodsTitleView;
         TextView textView21 = rootView.findViewById(id);
         if (textView21 == null) {
            break missingId;
         }
         // The root is cast to ConstraintLayout only after all four lookups succeed. A different
         // root type fails here with ClassCastException.
         return new GoodsCardBinding((ConstraintLayout) rootView, imageView20, imageView21, tvPrice,
               textView21);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
