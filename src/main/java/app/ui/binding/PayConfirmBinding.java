/*
 * Binds the pay_confirm layout, a ConstraintLayout root with a toolbar, a title, a
 * CountDownTextView, a GoodsPriceTextView and two PayWayItemView options. inflate creates the tree
 * and calls bind, which resolves ten children by ID in order and passes them, with the root, to
 * the constructor. The first missing child aborts with a NullPointerException naming its ID. The
 * resulting holder keeps eight final fields, all set once in the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.belvitec.qjp.pelnovel.order.PayWayItemView;
import com.belvitec.qjp.pelnovel.widget.CountDownTextView;
import com.belvitec.qjp.pelnovel.widget.GoodsPriceTextView;
import com.belvitec.qjp.pelnovel.R;

public final class PayConfirmBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   /**
    * payLayout is the RelativeLayout with ID payLayout, which bind passes in as container.
    */
   @NonNull
   public final RelativeLayout payLayout;
   @NonNull
   public final TextView titleText;
   @NonNull
   public final MaterialToolbar toolbar;
   /**
    * countdownText is tvPayCountDownView and priceText is tvPayPrice.
    */
   @NonNull
   public final CountDownTextView countdownText;
   @NonNull
   public final GoodsPriceTextView priceText;
   /**
    * bankOption is zfbPayView and walletOption is wxPayView. Both are PayWayItemView, so only
    * their argument order separates them.
    */
   @NonNull
   public final PayWayItemView bankOption;
   @NonNull
   public final PayWayItemView walletOption;

   /**
    * titleText is filled from the fifth argument, named textView. With eleven arguments and
    * repeated types, order alone decides the binding.
    */
   public PayConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout container, @NonNull View view, @NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull RelativeLayout relativeLayout, @NonNull MaterialToolbar toolbar, @NonNull CountDownTextView countDouwn, @NonNull GoodsPriceTextView goodsPriceTextView, @NonNull PayWayItemView payView1, @NonNull PayWayItemView payView2) {
      this.rootView = rootView;
      this.payLayout = container;
      this.titleText = textView;
      this.toolbar = toolbar;
      this.countdownText = countDouwn;
      this.priceText = goodsPriceTextView;
      this.bankOption = payView1;
      this.walletOption = payView2;
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.rootView;
   }

   @NonNull
   public static PayConfirmBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static PayConfirmBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // The root is inflated unattached. addView attaches it afterwards when requested, so a null
      // parent with attachToParent true throws there.
      View root = inflater.inflate(R.layout.pay_confirm, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static PayConfirmBinding bind(@NonNull View rootView) {
      int id;
      // The ID order is payLayout, diverLineOne, priceInfoLayout, tvTitle, payWayLayout,
      // topToolbar, tvPayCountDownView, tvPayPrice, zfbPayView, wxPayView. All of them must be
      // present, including diverLineOne, priceInfoLayout and payWayLayout.
      missingId: {
         id = R.id.payLayout;
         RelativeLayout container = rootView.findViewById(id);
         if (container == null) {
            break missingId;
         }
         id = R.id.diverLineOne;
         View view = rootView.findViewById(id);
         if (view == null) {
            break missingId;
         }
         id = R.id.priceInfoLayout;
         LinearLayout linearLayout = rootView.findViewById(id);
         if (linearLayout == null) {
            break missingId;
         }
         id = R.id.tvTitle;
         TextView textView = rootView.findViewById(id);
         if (textView == null) {
            break missingId;
         }
         id = R.id.payWayLayout;
         RelativeLayout relativeLayout = rootView.findViewById(id);
         if (relativeLayout == null) {
            break missingId;
         }
         id = R.id.topToolbar;
         MaterialToolbar toolbar = rootView.findViewById(id);
         if (toolbar == null) {
            break missingId;
         }
         id = R.id.tvPayCountDownView;
         CountDownTextView countDouwn = rootView.findViewById(id);
         if (countDouwn == null) {
            break missingId;
         }
         id = R.id.tvPayPrice;
         GoodsPriceTextView goodsPriceTextView = rootView.findViewById(id);
         if (goodsPriceTextView == null) {
            break missingId;
         }
         id = R.id.zfbPayView;
         PayWayItemView payView1 = rootView.findViewById(id);
         if (payView1 == null) {
            break missingId;
         }
         id = R.id.wxPayView;
         PayWayItemView payView2 = rootView.findViewById(id);
         if (payView2 == null) {
            break missingId;
         }
         // The root is cast here, after all lookups. A root that is not a ConstraintLayout
         // therefore surfaces as ClassCastException only when every child was found.
         return new PayConfirmBinding((ConstraintLayout) rootView, container, view, linearLayout,
               textView, relativeLayout, toolbar, countDouwn, goodsPriceTextView, payView1,
               payView2);
      }
      // For example, with wxPayView missing, the first nine views are found, id is R.id.wxPayView
      // and the message ends in id/wxPayView.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
