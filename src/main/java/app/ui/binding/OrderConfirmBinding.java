/*
 * Gives typed access to the views of the order_confirm layout. inflate creates the tree and calls
 * bind, which first casts the top view to ConstraintLayout, then resolves 37 IDs in a fixed order
 * and hands the root plus all 37 views positionally to the constructor. The constructor stores the
 * views it exposes in public final fields whose names often differ from the IDs, so the
 * assignments there decide which view each field reaches. A missing ID stops bind at the first
 * absent view with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * 订单确认页面Binding
 */
public final class OrderConfirmBinding implements ViewBinding {
    /**
     * The view bind received, returned by getRoot. bind also passes this same object as the
     * headerLayout constructor argument.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Holds the RelativeLayout with ID commitOrderAndPayAction, not the root.
     */
    @NonNull
    public final RelativeLayout headerLayout;
    /**
     * topDivider holds diverLineOne and bottomDivider holds diverLineFour. diverLineTwo and
     * diverLineThree are looked up too.
     */
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;
    /**
     * Bound from R.id.addressLayout.
     */
    @NonNull
    public final RelativeLayout addressLayout;
    /**
     * Bound from R.id.tvCouponsRelayout.
     */
    @NonNull
    public final RelativeLayout couponLayout;
    /**
     * Bound from R.id.payLayout.
     */
    @NonNull
    public final LinearLayout payLayout;
    @NonNull
    public final TextView totalText;
    /**
     * Bound from R.id.subtotalText via the textView2 argument.
     */
    @NonNull
    public final TextView subtotalText;
    /**
     * Bound from R.id.ivPelnoVelImg, not from either arrow ID. addressArrowImage and
     * couponArrowImage arrive as imageView2 and imageView3.
     */
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final TextView discountText;
    /**
     * Bound from R.id.topToolbar.
     */
    @NonNull
    public final MaterialToolbar toolbar;
    /**
     * nameText and priceText come from R.id.tvPelnoVelName and R.id.tvPelnoVelPrice.
     */
    @NonNull
    public final TextView nameText;
    @NonNull
    public final GoodsPriceTextView priceText;
    /**
     * Bound from R.id.tvNum.
     */
    @NonNull
    public final TextView quantityText;
    /**
     * Bound from R.id.tvPayAmount. Its label, tvPayAmountLabel, arrives as textView1.
     */
    @NonNull
    public final GoodsPriceTextView finalPriceText;
    @NonNull
    public final RelativeLayout payWayLayout;
    /**
     * Bound from R.id.deliveryPriceText. The deliveryLabel TextView is a separate argument.
     */
    @NonNull
    public final GoodsPriceTextView deliveryPriceText;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView remarkText;
    /**
     * Bound from R.id.discountPriceText, a GoodsPriceTextView, which is distinct from
     * discountText, a plain TextView.
     */
    @NonNull
    public final GoodsPriceTextView discountPriceText;
    /**
     * Bound from R.id.tvCouponsAmount.
     */
    @NonNull
    public final GoodsPriceTextView couponPriceText;
    /**
     * Bound from R.id.tvQuBiRelayout, not from an ID with remark in it.
     */
    @NonNull
    public final RelativeLayout remarkLayout;
    /**
     * pointPriceText comes from R.id.tvQuBiToMoney and pointText from R.id.tvQubiCount. The two
     * IDs differ in the case of the B, so XML edits must keep both spellings.
     */
    @NonNull
    public final GoodsPriceTextView pointPriceText;
    @NonNull
    public final TextView pointText;
    /**
     * wechatItem and alipayItem share the PayWayItemView type and are the last two arguments, in
     * that order.
     */
    @NonNull
    public final PayWayItemView wechatItem;
    @NonNull
    public final PayWayItemView alipayItem;

    /**
     * Thirty-eight arguments follow root and are matched by position only. Six are
     * GoodsPriceTextViews and five are plain Views, several of them adjacent, so reordering
     * same-typed arguments compiles and makes fields point at other views. bind passes its locals
     * in exactly the order of this list.
     */
    public OrderConfirmBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout headerLayout,
                               @NonNull RelativeLayout headerLayout2, @NonNull View view1,
                               @NonNull View view2, @NonNull View view3, @NonNull View view4,
                               @NonNull RelativeLayout addressLayout, @NonNull RelativeLayout couponLayout,
                               @NonNull LinearLayout linearLayout, @NonNull TextView totalText,
                               @NonNull TextView textView2, @NonNull ImageView imageView1,
                               @NonNull ImageView imageView2, @NonNull ImageView imageView3,
                               @NonNull LinearLayout linearLayout2, @NonNull TextView discountText,
                               @NonNull View view5, @NonNull MaterialToolbar toolbar,
                               @NonNull TextView nameText, @NonNull GoodsPriceTextView priceText,
                               @NonNull TextView quantityText, @NonNull GoodsPriceTextView finalPriceText,
                               @NonNull TextView textView1, @NonNull RelativeLayout payWayLayout,
                               @NonNull GoodsPriceTextView deliveryPriceText, @NonNull TextView textView3,
                               @NonNull TextView phoneText, @NonNull TextView addressText,
                               @NonNull TextView textView4, @NonNull TextView remarkText,
                               @NonNull GoodsPriceTextView discountPriceText, @NonNull GoodsPriceTextView couponPriceText,
                               @NonNull TextView textView5, @NonNull RelativeLayout remarkLayout,
                               @NonNull GoodsPriceTextView pointPriceText, @NonNull TextView pointText,
                               @NonNull PayWayItemView wechatItem, @NonNull PayWayItemView alipayItem) {
        this.root = root;
        // The field takes headerLayout2. The ConstraintLayout argument named headerLayout is the
        // root and is not what this field holds.
        this.headerLayout = headerLayout2;
        this.topDivider = view1;
        // Takes view4, from diverLineFour, not view2.
        this.bottomDivider = view4;
        this.addressLayout = addressLayout;
        this.couponLayout = couponLayout;
        this.payLayout = linearLayout;
        this.totalText = totalText;
        this.subtotalText = textView2;
        // Takes imageView1, from ivPelnoVelImg.
        this.arrowImage = imageView1;
        this.discountText = discountText;
        this.toolbar = toolbar;
        this.nameText = nameText;
        this.priceText = priceText;
        this.quantityText = quantityText;
        this.finalPriceText = finalPriceText;
        this.payWayLayout = payWayLayout;
        this.deliveryPriceText = deliveryPriceText;
        this.phoneText = phoneText;
        this.addressText = addressText;
        this.remarkText = remarkText;
        this.discountPriceText = discountPriceText;
        this.couponPriceText = couponPriceText;
        this.remarkLayout = remarkLayout;
        this.pointPriceText = pointPriceText;
        this.pointText = pointText;
        this.wechatItem = wechatItem;
        this.alipayItem = alipayItem;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static OrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the inflater gives the top view no layout params, dropping its layout_
        // attributes until a container supplies params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind gets the inflated view; with true the inflater would
        // return parent.
        View root = inflater.inflate(R.layout.order_confirm, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderConfirmBinding bind(@NonNull View rootView) {
        // Set before each lookup so it names the missing view after a break.
        int id;
        missingId: {
            // This cast runs before any lookup. A top view that is not a ConstraintLayout
            // therefore throws ClassCastException at once, before any missing ID can be reported.
            // It is the same object that is cast again at the return.
            ConstraintLayout headerLayout = (ConstraintLayout) rootView;
            // Example: if commitOrderAndPayAction resolves and diverLineOne does not, id is
            // R.id.diverLineOne at the throw and none of the 35 later IDs is searched.
            id = R.id.commitOrderAndPayAction;
            RelativeLayout headerLayout2 = rootView.findViewById(id);
            if (headerLayout2 == null) {
                break missingId;
            }
            // The four divider IDs are resolved as plain View, so any view class is accepted at
            // them.
            id = R.id.diverLineOne;
            View view1 = rootView.findViewById(id);
            if (view1 == null) {
                break missingId;
            }
            id = R.id.diverLineTwo;
            View view2 = rootView.findViewById(id);
            if (view2 == null) {
                break missingId;
            }
            id = R.id.diverLineThree;
            View view3 = rootView.findViewById(id);
            if (view3 == null) {
                break missingId;
            }
            id = R.id.diverLineFour;
            View view4 = rootView.findViewById(id);
            if (view4 == null) {
                break missingId;
            }
            id = R.id.addressLayout;
            RelativeLayout addressLayout = rootView.findViewById(id);
            if (addressLayout == null) {
                break missingId;
            }
            id = R.id.tvCouponsRelayout;
            RelativeLayout couponLayout = rootView.findViewById(id);
            if (couponLayout == null) {
                break missingId;
            }
            // R.id.payLayout must be a LinearLayout here.
            id = R.id.payLayout;
            LinearLayout linearLayout = rootView.findViewById(id);
            if (linearLayout == null) {
                break missingId;
            }
            id = R.id.totalText;
            TextView totalText = rootView.findViewById(id);
            if (totalText == null) {
                break missingId;
            }
            id = R.id.subtotalText;
            TextView textView2 = rootView.findViewById(id);
            if (textView2 == null) {
                break missingId;
            }
            id = R.id.ivPelnoVelImg;
            ImageView imageView1 = rootView.findViewById(id);
            if (imageView1 == null) {
                break missingId;
            }
            id = R.id.addressArrowImage;
            ImageView imageView2 = rootView.findViewById(id);
            if (imageView2 == null) {
                break missingId;
            }
            id = R.id.couponArrowImage;
            ImageView imageView3 = rootView.findViewById(id);
            if (imageView3 == null) {
                break missingId;
            }
            // priceInfoLayout must be a LinearLayout in order_confirm, while PelnoVelDetailBinding
            // resolves the same ID as a RelativeLayout in pelnovel_detail. Each cast applies only
            // to its own layout.
            id = R.id.priceInfoLayout;
            LinearLayout linearLayout2 = rootView.findViewById(id);
            if (linearLayout2 == null) {
                break missingId;
            }
            id = R.id.discountText;
            TextView discountText = rootView.findViewById(id);
            if (discountText == null) {
                break missingId;
            }
            // spaceV is also resolved as a plain View.
            id = R.id.spaceV;
            View view5 = rootView.findViewById(id);
            if (view5 == null) {
                break missingId;
            }
            id = R.id.topToolbar;
            MaterialToolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.tvPelnoVelName;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.tvPelnoVelPrice;
            GoodsPriceTextView priceText = rootView.findViewById(id);
            if (priceText == null) {
                break missingId;
            }
            id = R.id.tvNum;
            TextView quantityText = rootView.findViewById(id);
            if (quantityText == null) {
                break missingId;
            }
            id = R.id.tvPayAmount;
            GoodsPriceTextView finalPriceText = rootView.findViewById(id);
            if (finalPriceText == null) {
                break missingId;
            }
            id = R.id.tvPayAmountLabel;
            TextView textView1 = rootView.findViewById(id);
            if (textView1 == null) {
                break missingId;
            }
            id = R.id.payWayLayout;
            RelativeLayout payWayLayout = rootView.findViewById(id);
            if (payWayLayout == null) {
                break missingId;
            }
            id = R.id.deliveryPriceText;
            GoodsPriceTextView deliveryPriceText = rootView.findViewById(id);
            if (deliveryPriceText == null) {
                break missingId;
            }
            id = R.id.deliveryLabel;
            TextView textView3 = rootView.findViewById(id);
            if (textView3 == null) {
                break missingId;
            }
            id = R.id.phoneText;
            TextView phoneText = rootView.findViewById(id);
            if (phoneText == null) {
                break missingId;
            }
            id = R.id.addressText;
            TextView addressText = rootView.findViewById(id);
            if (addressText == null) {
                break missingId;
            }
            id = R.id.addressLabel;
            TextView textView4 = rootView.findViewById(id);
            if (textView4 == null) {
                break missingId;
            }
            id = R.id.remarkText;
            TextView remarkText = rootView.findViewById(id);
            if (remarkText == null) {
                break missingId;
            }
            id = R.id.discountPriceText;
            GoodsPriceTextView discountPriceText = rootView.findViewById(id);
            if (discountPriceText == null) {
                break missingId;
            }
            id = R.id.tvCouponsAmount;
            GoodsPriceTextView couponPriceText = rootView.findViewById(id);
            if (couponPriceText == null) {
                break missingId;
            }
            id = R.id.tvCouponsLabel;
            TextView textView5 = rootView.findViewById(id);
            if (textView5 == null) {
                break missingId;
            }
            id = R.id.tvQuBiRelayout;
            RelativeLayout remarkLayout = rootView.findViewById(id);
            if (remarkLayout == null) {
                break missingId;
            }
            id = R.id.tvQuBiToMoney;
            GoodsPriceTextView pointPriceText = rootView.findViewById(id);
            if (pointPriceText == null) {
                break missingId;
            }
            id = R.id.tvQubiCount;
            TextView pointText = rootView.findViewById(id);
            if (pointText == null) {
                break missingId;
            }
            // wxPayView and zfbPayView must both be PayWayItemView or a subclass, or the typed
            // assignment throws ClassCastException.
            id = R.id.wxPayView;
            PayWayItemView wechatItem = rootView.findViewById(id);
            if (wechatItem == null) {
                break missingId;
            }
            id = R.id.zfbPayView;
            PayWayItemView alipayItem = rootView.findViewById(id);
            if (alipayItem == null) {
                break missingId;
            }
            // All 37 lookups have succeeded when this line runs. The root cast here repeats the
            // earlier one, so it cannot fail at this point.
            return new OrderConfirmBinding((ConstraintLayout) rootView, headerLayout, headerLayout2,
                    view1, view2, view3, view4, addressLayout, couponLayout, linearLayout,
                    totalText, textView2, imageView1, imageView2, imageView3, linearLayout2,
                    discountText, view5, toolbar, nameText, priceText, quantityText, finalPriceText,
                    textView1, payWayLayout, deliveryPriceText, textView3, phoneText, addressText,
                    textView4, remarkText, discountPriceText, couponPriceText, textView5,
                    remarkLayout, pointPriceText, pointText, wechatItem, alipayItem);
        }
        // The package:type/entry name of the missing ID, for the message. getResourceName throws
        // Resources.NotFoundException if the ID has none.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
