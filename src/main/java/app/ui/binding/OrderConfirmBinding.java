package app.ui.binding;

import android.view.View;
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
 * 订单确认页面Binding
 */
public final class OrderConfirmBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Holds the RelativeLayout argument headerLayout2, third in order, not the ConstraintLayout
     * argument that shares this field's name.
     */
    @NonNull
    public final RelativeLayout headerLayout;
    /**
     * topDivider is view1 and bottomDivider is view4, the first and last of the four Views that
     * follow headerLayout2.
     */
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final RelativeLayout addressLayout;
    @NonNull
    public final RelativeLayout couponLayout;
    /**
     * Takes linearLayout, the LinearLayout right after couponLayout, not linearLayout2.
     */
    @NonNull
    public final LinearLayout payLayout;
    @NonNull
    public final TextView totalText;
    /**
     * Takes textView2, the TextView right after totalText. textView1 comes much later, after
     * finalPriceText, so the number suffixes do not follow argument order.
     */
    @NonNull
    public final TextView subtotalText;
    /**
     * Takes imageView1, the first of the three ImageViews that follow textView2.
     */
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final TextView discountText;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final TextView nameText;
    /**
     * Six fields share the GoodsPriceTextView type, so only argument position tells priceText,
     * finalPriceText, deliveryPriceText, discountPriceText, couponPriceText and pointPriceText
     * apart.
     */
    @NonNull
    public final GoodsPriceTextView priceText;
    @NonNull
    public final TextView quantityText;
    @NonNull
    public final GoodsPriceTextView finalPriceText;
    @NonNull
    public final RelativeLayout payWayLayout;
    @NonNull
    public final GoodsPriceTextView deliveryPriceText;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView remarkText;
    @NonNull
    public final GoodsPriceTextView discountPriceText;
    @NonNull
    public final GoodsPriceTextView couponPriceText;
    @NonNull
    public final RelativeLayout remarkLayout;
    @NonNull
    public final GoodsPriceTextView pointPriceText;
    @NonNull
    public final TextView pointText;
    /**
     * alipayItem and wechatItem share the PayWayItemView type and are the last two arguments, in
     * that order.
     */
    @NonNull
    public final PayWayItemView alipayItem;
    @NonNull
    public final PayWayItemView wechatItem;

    /**
     * All thirty-nine arguments are positional, so a swap between same-typed neighbours compiles
     * and binds the wrong view.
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
                               @NonNull PayWayItemView alipayItem, @NonNull PayWayItemView wechatItem) {
        this.root = root;
        this.headerLayout = headerLayout2;
        this.topDivider = view1;
        this.bottomDivider = view4;
        this.addressLayout = addressLayout;
        this.couponLayout = couponLayout;
        this.payLayout = linearLayout;
        this.totalText = totalText;
        this.subtotalText = textView2;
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
        this.alipayItem = alipayItem;
        this.wechatItem = wechatItem;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
