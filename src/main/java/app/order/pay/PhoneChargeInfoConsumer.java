/*
 * Fills the phone-charge order screen from a PhoneChargeOrderInfo and keeps the whole response on
 * the activity. The activity's binding must be set before this runs, because every view access
 * rechecks it and throws UninitializedPropertyAccessException when it is missing. Discount and
 * coupon rows are shown or hidden by amount, and coupon details come from an optional nested
 * CouponInfo. Pay amount, price and goods total are formatted from cent values with CashFormatter,
 * while the discount and coupon amounts use Helpers with a cents-based choice of decimal digits.
 */
package app.order.pay;

import android.widget.ImageView;
import android.widget.TextView;

import app.common.CashFormatter;
import app.common.ScaledImageTarget;
import app.ui.binding.OrderDetailBinding;
import app.common2.Helpers;

import com.belvitec.qjp.pelnovel.common.bean.CouponInfo;
import com.belvitec.qjp.pelnovel.common.bean.PhoneChargeOrderInfo;
import com.belvitec.qjp.pelnovel.order.PhoneChargeOrderPayActivity;
import com.belvitec.qjp.pelnovel.widget.GoodsPriceTextView;

import io.reactivex.rxjava3.functions.Consumer;

import java.math.RoundingMode;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import com.belvitec.qjp.pelnovel.R;

public final class PhoneChargeInfoConsumer implements Consumer<PhoneChargeOrderInfo> {
    public final PhoneChargeOrderPayActivity activity;
    public final boolean isRefresh;

    public PhoneChargeInfoConsumer(PhoneChargeOrderPayActivity activity, boolean isRefresh) {
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    @Override
    public final void accept(PhoneChargeOrderInfo o) {
        PhoneChargeOrderInfo info = (PhoneChargeOrderInfo) o;
        // The response is stored before any view work, so the activity keeps it even if a later
        // step throws.
        activity.phoneChargeOrderInfo = info;
        OrderDetailBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // The header is re-enabled on every response.
        binding.headerLayout.setEnabled(true);
        binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // The contact row is always hidden (8 is View.GONE), and the divider below is always shown
        // (0 is View.VISIBLE).
        binding.contactLayout.setVisibility(8);
        binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        binding.bottomDivider.setVisibility(0);
        binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // The price row shows only for a strictly positive top-level coupon amount; this check is
        // separate from the nested coupon object checked below.
        binding.priceLayout.setVisibility(info.getCouponAmount() > 0 ? 0 : 8);
        binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // The discount row likewise needs a discount above zero, and its text is set only in that
        // case.
        binding.infoLayout.setVisibility(info.getDiscountAmount() > 0 ? 0 : 8);
        if (info.getDiscountAmount() > 0) {
            binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            GoodsPriceTextView discountPriceView = binding.discountPriceView;
            int discountAmount = info.getDiscountAmount();
            // Amounts are in cents: whole yuan show no decimals, otherwise two
            int digits = discountAmount % 100 == 0 ? 0 : 2;
            // Example: 350 cents gives digits 2 and cash 3.5, and 300 gives digits 0 and cash 3.0.
            // The minus sign is added outside the formatted value.
            double cash = discountAmount * 1.0 / 100.0;
            String formatted = Helpers.formatNumber(Helpers.createNumberFormat(digits, digits), RoundingMode.FLOOR, false, cash);
            discountPriceView.setText("-" + formatted);
        }

        // couponPriceText has three outcomes: a null coupon hides it, a coupon with a positive
        // amount shows it with a minus-prefixed amount, and a zero or negative amount hides it.
        if (info.getCoupon() == null) {
            binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            binding.couponPriceText.setVisibility(8);
        }

        CouponInfo coupon = info.getCoupon();
        if (coupon != null) {
            if (coupon.getAmount() > 0) {
                coupon.getAmount();
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                binding.couponPriceText.setVisibility(0);
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                GoodsPriceTextView couponPriceText = binding.couponPriceText;
                int amount = coupon.getAmount();
                int digits = amount % 100 == 0 ? 0 : 2;
                double cash = amount * 1.0 / 100.0;
                String formatted = Helpers.formatNumber(Helpers.createNumberFormat(digits, digits), RoundingMode.FLOOR, false, cash);
                couponPriceText.setText("-" + formatted);
            }
            else {
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                binding.couponPriceText.setVisibility(8);
            }
        }

        info.getCoinBalance();
        info.getCoinAvailable();
        info.getPayAmount();
        binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        GoodsPriceTextView payAmountView = binding.payAmountView;
        CashFormatter cashFormatter = CashFormatter.INSTANCE;
        // The pay amount is passed to CashFormatter in cents, with no sign added.
        payAmountView.setText(cashFormatter.formatCash(info.getPayAmount()));
        binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // A null goods info makes this call throw a NullPointerException.
        binding.titleText.setText(info.getGoodsInfoVO().getTitle());
        binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        binding.priceView.setText(cashFormatter.formatCash(info.getGoodsInfoVO().getPrice()));
        binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        TextView quantityText = binding.quantityText;
        // The quantity is always shown as "x 1"; no count from the response is read.
        String quantity = String.format("x %d", Arrays.copyOf(new Object[]{Integer.valueOf(1)}, 1));
        quantityText.setText(quantity);
        // Example: a total of 2000 minus a promotion of 200 gives 1800 cents for the goods amount
        // view.
        int payableAmount = info.getTotalAmount() - info.getPromoteAmount();
        binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        binding.goodsAmountView.setText(cashFormatter.formatCash(payableAmount));
        // The preview is loaded as a bitmap with the ds_blind_box placeholder and delivered to a
        // ScaledImageTarget on statusIcon with factor 0.2.
        com.bumptech.glide.RequestBuilder<android.graphics.Bitmap> request = com.bumptech.glide.Glide.with(activity).asBitmap().load(info.getGoodsInfoVO().getPreviewUrl()).placeholder(R.mipmap.ds_blind_box);
        binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ImageView statusIcon = binding.statusIcon;
        request.into(new ScaledImageTarget(statusIcon, 0.2F));
    }
}
