/*
 * Binds the order_detail layout, a ConstraintLayout holding a toolbar, dividers, text and price
 * views, an EditText and two PayWayItemView options. inflate creates the tree and passes its root
 * to bind, which resolves twenty-eight children by ID in a fixed order and then builds the holder.
 * The first missing child stops it with a NullPointerException naming that ID. The constructor
 * takes thirty arguments, including the root twice, and maps them to fields purely by position. So
 * the order of the call in bind decides which view each field refers to.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.belvitec.qjp.pelnovel.order.PayWayItemView;
import com.belvitec.qjp.pelnovel.widget.GoodsPriceTextView;
import com.belvitec.qjp.pelnovel.R;

public final class OrderDetailBinding implements ViewBinding {
   /**
    * constraintLayout2 holds the layout root, and getRoot returns it. This holder has no field
    * named rootView.
    */
   @NonNull
   public final ConstraintLayout constraintLayout2;
   /**
    * Filled from the view with ID commitPayAction.
    */
   @NonNull
   public final RelativeLayout headerLayout;
   /**
    * topDivider is diverLineOne and bottomDivider is diverLineThree. diverLineTwo is looked up
    * between them and must also exist.
    */
   @NonNull
   public final View topDivider;
   @NonNull
   public final View bottomDivider;
   @NonNull
   public final RelativeLayout contactLayout;
   /**
    * priceLayout is tvCouponsRelayout, and remarkInput is the EditText found under id_phone_et.
    */
   @NonNull
   public final RelativeLayout priceLayout;
   @NonNull
   public final EditText remarkInput;
   /**
    * statusIcon is ivPelnoVelImg and statusText is tvTitle.
    */
   @NonNull
   public final ImageView statusIcon;
   @NonNull
   public final TextView statusText;
   @NonNull
   public final MaterialToolbar toolbar;
   /**
    * titleText is tvPelnoVelName and priceView is tvPelnoVelPrice.
    */
   @NonNull
   public final TextView titleText;
   @NonNull
   public final GoodsPriceTextView priceView;
   /**
    * goodsAmountView is deliveryPriceText, infoLayout is payWayLayout and payAmountView is
    * tvPayAmount.
    */
   @NonNull
   public final GoodsPriceTextView goodsAmountView;
   @NonNull
   public final RelativeLayout infoLayout;
   @NonNull
   public final GoodsPriceTextView payAmountView;
   /**
    * quantityText is tvNum, discountPriceView is discountPriceText, and couponPriceText is the
    * GoodsPriceTextView tvCouponsAmount.
    */
   @NonNull
   public final TextView quantityText;
   @NonNull
   public final GoodsPriceTextView discountPriceView;
   @NonNull
   public final GoodsPriceTextView couponPriceText;
   /**
    * bankOption is zfbPayView and walletOption is wxPayView. Both are PayWayItemView, so their
    * order in the constructor call is the only thing that tells them apart.
    */
   @NonNull
   public final PayWayItemView bankOption;
   @NonNull
   public final PayWayItemView walletOption;

   /**
    * Parameters are matched by position, and many share a type (View, TextView,
    * GoodsPriceTextView, RelativeLayout, PayWayItemView). Swapping two same-typed arguments in
    * bind compiles and silently rebinds fields. The first two parameters receive the same root
    * object, and the first one is stored.
    */
   public OrderDetailBinding(@NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout rootView, @NonNull RelativeLayout relativeLayout3, @NonNull View topDiver, @NonNull View view, @NonNull View view2, @NonNull RelativeLayout relativeLayout4, @NonNull RelativeLayout relativeLayout6, @NonNull EditText editText3, @NonNull LinearLayout linearLayout7, @NonNull ImageView imageView2, @NonNull LinearLayout linearLayout8, @NonNull TextView textView7, @NonNull View view6, @NonNull MaterialToolbar toolbar, @NonNull TextView textView2, @NonNull GoodsPriceTextView goodsPriceTextView, @NonNull TextView textView3, @NonNull GoodsPriceTextView goodsPriceTextView1, @NonNull TextView textView5, @NonNull RelativeLayout relativeLayout7, @NonNull GoodsPriceTextView goodsPriceTextView2, @NonNull TextView textView6, @NonNull TextView textView10, @NonNull TextView textView8, @NonNull TextView textView9, @NonNull GoodsPriceTextView goodsPriceTextView3, @NonNull GoodsPriceTextView goodsPriceTextView4, @NonNull PayWayItemView payView1, @NonNull PayWayItemView payView2) {
      this.constraintLayout2 = constraintLayout2;
      this.headerLayout = relativeLayout3;
      this.topDivider = topDiver;
      this.bottomDivider = view2;
      this.contactLayout = relativeLayout4;
      this.priceLayout = relativeLayout6;
      this.remarkInput = editText3;
      this.statusIcon = imageView2;
      this.statusText = textView7;
      this.toolbar = toolbar;
      this.titleText = textView2;
      this.priceView = goodsPriceTextView;
      this.goodsAmountView = goodsPriceTextView1;
      this.infoLayout = relativeLayout7;
      this.payAmountView = goodsPriceTextView2;
      this.quantityText = textView3;
      this.discountPriceView = goodsPriceTextView3;
      this.couponPriceText = goodsPriceTextView4;
      this.bankOption = payView1;
      this.walletOption = payView2;
   }

   @Override
   @NonNull
   public View getRoot() {
      // Returns constraintLayout2, the same object that bind cast from rootView.
      return this.constraintLayout2;
   }

   @NonNull
   public static OrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static OrderDetailBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent supplies layout params only. The addView below attaches the root when asked,
      // and it needs a non-null parent in that case.
      View root = inflater.inflate(R.layout.order_detail, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static OrderDetailBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
         // This cast happens before any lookup. A root that is not a ConstraintLayout therefore
         // fails with ClassCastException even when every child is present.
         ConstraintLayout root = (ConstraintLayout) rootView;
         id = R.id.commitPayAction;
         RelativeLayout relativeLayout3 = rootView.findViewById(id);
         if (relativeLayout3 == null) {
            break missingId;
         }
         id = R.id.diverLineOne;
         View topDiver = rootView.findViewById(id);
         if (topDiver == null) {
            break missingId;
         }
         id = R.id.diverLineTwo;
         View view = rootView.findViewById(id);
         if (view == null) {
            break missingId;
         }
         id = R.id.diverLineThree;
         View view2 = rootView.findViewById(id);
         if (view2 == null) {
            break missingId;
         }
         id = R.id.contactLayout;
         RelativeLayout relativeLayout4 = rootView.findViewById(id);
         if (relativeLayout4 == null) {
            break missingId;
         }
         id = R.id.tvCouponsRelayout;
         RelativeLayout relativeLayout6 = rootView.findViewById(id);
         if (relativeLayout6 == null) {
            break missingId;
         }
         id = R.id.id_phone_et;
         EditText editText3 = rootView.findViewById(id);
         if (editText3 == null) {
            break missingId;
         }
         id = R.id.priceInfoLayout;
         LinearLayout linearLayout7 = rootView.findViewById(id);
         if (linearLayout7 == null) {
            break missingId;
         }
         id = R.id.ivPelnoVelImg;
         ImageView imageView2 = rootView.findViewById(id);
         if (imageView2 == null) {
            break missingId;
         }
         id = R.id.payLayout;
         LinearLayout linearLayout8 = rootView.findViewById(id);
         if (linearLayout8 == null) {
            break missingId;
         }
         id = R.id.tvTitle;
         TextView textView7 = rootView.findViewById(id);
         if (textView7 == null) {
            break missingId;
         }
         // spaceV is required like every other ID here. A layout without it ends in the
         // missing-view exception before topToolbar is looked up.
         id = R.id.spaceV;
         View view6 = rootView.findViewById(id);
         if (view6 == null) {
            break missingId;
         }
         id = R.id.topToolbar;
         MaterialToolbar toolbar = rootView.findViewById(id);
         if (toolbar == null) {
            break missingId;
         }
         id = R.id.tvPelnoVelName;
         TextView textView2 = rootView.findViewById(id);
         if (textView2 == null) {
            break missingId;
         }
         id = R.id.tvPelnoVelPrice;
         GoodsPriceTextView goodsPriceTextView = rootView.findViewById(id);
         if (goodsPriceTextView == null) {
            break missingId;
         }
         id = R.id.tvNum;
         TextView textView3 = rootView.findViewById(id);
         if (textView3 == null) {
            break missingId;
         }
         id = R.id.deliveryPriceText;
         GoodsPriceTextView goodsPriceTextView1 = rootView.findViewById(id);
         if (goodsPriceTextView1 == null) {
            break missingId;
         }
         id = R.id.deliveryLabel;
         TextView textView5 = rootView.findViewById(id);
         if (textView5 == null) {
            break missingId;
         }
         id = R.id.payWayLayout;
         RelativeLayout relativeLayout7 = rootView.findViewById(id);
         if (relativeLayout7 == null) {
            break missingId;
         }
         id = R.id.tvPayAmount;
         GoodsPriceTextView goodsPriceTextView2 = rootView.findViewById(id);
         if (goodsPriceTextView2 == null) {
            break missingId;
         }
         id = R.id.tvPayAmountLabel;
         TextView textView6 = rootView.findViewById(id);
         if (textView6 == null) {
            break missingId;
         }
         id = R.id.phoneLabel;
         TextView textView10 = rootView.findViewById(id);
         if (textView10 == null) {
            break missingId;
         }
         id = R.id.tvCouponsLabel;
         TextView textView8 = rootView.findViewById(id);
         if (textView8 == null) {
            break missingId;
         }
         id = R.id.remarkText;
         TextView textView9 = rootView.findViewById(id);
         if (textView9 == null) {
            break missingId;
         }
         id = R.id.discountPriceText;
         GoodsPriceTextView goodsPriceTextView3 = rootView.findViewById(id);
         if (goodsPriceTextView3 == null) {
            break missingId;
         }
         id = R.id.tvCouponsAmount;
         GoodsPriceTextView goodsPriceTextView4 = rootView.findViewById(id);
         if (goodsPriceTextView4 == null) {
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
         // The first argument is another cast of rootView, so constraintLayout2 and the second
         // parameter refer to one object.
         return new OrderDetailBinding((ConstraintLayout) rootView, root, relativeLayout3, topDiver,
               view, view2, relativeLayout4, relativeLayout6, editText3, linearLayout7, imageView2,
               linearLayout8, textView7, view6, toolbar, textView2, goodsPriceTextView, textView3,
               goodsPriceTextView1, textView5, relativeLayout7, goodsPriceTextView2, textView6,
               textView10, textView8, textView9, goodsPriceTextView3, goodsPriceTextView4, payView1,
               payView2);
      }
      // For example, if every view up to tvPayAmountLabel exists but phoneLabel does not, id is
      // R.id.phoneLabel here and the message ends with id/phoneLabel.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
