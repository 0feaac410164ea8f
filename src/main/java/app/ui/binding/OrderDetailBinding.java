package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.belvitec.qjp.pelnovel.order.PayWayItemView;
import com.belvitec.qjp.pelnovel.widget.GoodsPriceTextView;

/**
 * There is no rootView field here. The top-level layout is stored as constraintLayout2.
 */
public final class OrderDetailBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout constraintLayout2;
   @NonNull
   public final RelativeLayout relativeLayout3;
   @NonNull
   public final View topDiver;
   @NonNull
   public final View view2;
   @NonNull
   public final RelativeLayout relativeLayout4;
   @NonNull
   public final RelativeLayout relativeLayout6;
   @NonNull
   public final EditText editText3;
   @NonNull
   public final ImageView imageView2;
   @NonNull
   public final TextView textView7;
   @NonNull
   public final MaterialToolbar toolbar;
   @NonNull
   public final TextView textView2;
   @NonNull
   public final GoodsPriceTextView goodsPriceTextView;
   /**
    * Five fields share the GoodsPriceTextView type, so only argument order keeps each price on its
    * intended view.
    */
   @NonNull
   public final GoodsPriceTextView goodsPriceTextView1;
   @NonNull
   public final RelativeLayout relativeLayout7;
   @NonNull
   public final GoodsPriceTextView goodsPriceTextView2;
   @NonNull
   public final TextView textView3;
   @NonNull
   public final GoodsPriceTextView goodsPriceTextView3;
   @NonNull
   public final GoodsPriceTextView goodsPriceTextView4;
   /**
    * payView1 and payView2 are the last two arguments, and the compiler treats them as
    * interchangeable.
    */
   @NonNull
   public final PayWayItemView payView1;
   @NonNull
   public final PayWayItemView payView2;

   /**
    * getRoot returns the first argument, constraintLayout2. The second ConstraintLayout, named
    * rootView, is not the one returned, so callers must pass the inflated top-level layout first.
    */
   public OrderDetailBinding(@NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout rootView, @NonNull RelativeLayout relativeLayout3, @NonNull View topDiver, @NonNull View view, @NonNull View view2, @NonNull RelativeLayout relativeLayout4, @NonNull RelativeLayout relativeLayout6, @NonNull EditText editText3, @NonNull LinearLayout linearLayout7, @NonNull ImageView imageView2, @NonNull LinearLayout linearLayout8, @NonNull TextView textView7, @NonNull View view6, @NonNull MaterialToolbar toolbar, @NonNull TextView textView2, @NonNull GoodsPriceTextView goodsPriceTextView, @NonNull TextView textView3, @NonNull GoodsPriceTextView goodsPriceTextView1, @NonNull TextView textView5, @NonNull RelativeLayout relativeLayout7, @NonNull GoodsPriceTextView goodsPriceTextView2, @NonNull TextView textView6, @NonNull TextView textView10, @NonNull TextView textView8, @NonNull TextView textView9, @NonNull GoodsPriceTextView goodsPriceTextView3, @NonNull GoodsPriceTextView goodsPriceTextView4, @NonNull PayWayItemView payView1, @NonNull PayWayItemView payView2) {
      this.constraintLayout2 = constraintLayout2;
      this.relativeLayout3 = relativeLayout3;
      this.topDiver = topDiver;
      this.view2 = view2;
      this.relativeLayout4 = relativeLayout4;
      this.relativeLayout6 = relativeLayout6;
      this.editText3 = editText3;
      this.imageView2 = imageView2;
      this.textView7 = textView7;
      this.toolbar = toolbar;
      this.textView2 = textView2;
      this.goodsPriceTextView = goodsPriceTextView;
      this.goodsPriceTextView1 = goodsPriceTextView1;
      this.relativeLayout7 = relativeLayout7;
      this.goodsPriceTextView2 = goodsPriceTextView2;
      // textView3 is filled from the twenty-sixth argument, named textView9, rather than from the
      // argument named textView3.
      this.textView3 = textView9;
      this.goodsPriceTextView3 = goodsPriceTextView3;
      this.goodsPriceTextView4 = goodsPriceTextView4;
      this.payView1 = payView1;
      this.payView2 = payView2;
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.constraintLayout2;
   }
}
