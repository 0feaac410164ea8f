package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.belvitec.qjp.pelnovel.order.PayWayItemView;
import com.belvitec.qjp.pelnovel.widget.CountDownTextView;
import com.belvitec.qjp.pelnovel.widget.GoodsPriceTextView;

public final class PayConfirmBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   /**
    * container and the sixth argument are both RelativeLayouts, so only position tells them apart.
    */
   @NonNull
   public final RelativeLayout container;
   @NonNull
   public final TextView textView2;
   @NonNull
   public final MaterialToolbar toolbar;
   @NonNull
   public final CountDownTextView countDouwn;
   @NonNull
   public final GoodsPriceTextView goodsPriceTextView;
   /**
    * payView1 and payView2 share a type, so swapping the last two arguments compiles and silently
    * exchanges them.
    */
   @NonNull
   public final PayWayItemView payView1;
   @NonNull
   public final PayWayItemView payView2;

   /**
    * textView2 is filled from the fifth argument, named textView. With eleven arguments and
    * repeated types, order alone decides the binding.
    */
   public PayConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout container, @NonNull View view, @NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull RelativeLayout relativeLayout, @NonNull MaterialToolbar toolbar, @NonNull CountDownTextView countDouwn, @NonNull GoodsPriceTextView goodsPriceTextView, @NonNull PayWayItemView payView1, @NonNull PayWayItemView payView2) {
      this.rootView = rootView;
      this.container = container;
      this.textView2 = textView;
      this.toolbar = toolbar;
      this.countDouwn = countDouwn;
      this.goodsPriceTextView = goodsPriceTextView;
      this.payView1 = payView1;
      this.payView2 = payView2;
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.rootView;
   }
}
