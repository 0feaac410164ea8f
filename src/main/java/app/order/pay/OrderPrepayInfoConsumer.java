/*
 * Fills the order-confirmation screen from an OrderInfo response and copies several of its values
 * onto the activity. The activity's binding is read again before each view access and must already
 * be set, or an UninitializedPropertyAccessException is thrown. canFullReturn picks one of two
 * layouts: 1 shows the full-return pay and coupon sections with fixed text, and any other value
 * shows discount, coupon, coin and pay-amount details. Both then fill in the goods title, price,
 * quantity, payable total and preview image, and canNewFullReturn can finally hide or show a few
 * more views.
 */
package app.order.pay;

import android.widget.ImageView;
import android.widget.TextView;

import app.pelnovel.listener.AppGlobals;
import app.common.CashFormatter;
import app.common.ScaledImageTarget;
import app.ui.binding.OrderConfirmBinding;
import app.util.AppUtils;
import app.common2.Helpers;

import com.belvitec.qjp.pelnovel.common.bean.OrderInfo;
import com.belvitec.qjp.pelnovel.order.OrderPrepayActivity;
import com.belvitec.qjp.pelnovel.widget.GoodsPriceTextView;

import io.reactivex.rxjava3.functions.Consumer;

import java.math.RoundingMode;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import com.belvitec.qjp.pelnovel.R;

public final class OrderPrepayInfoConsumer implements Consumer<OrderInfo> {
    public final OrderPrepayActivity activity;
    public final boolean isRefresh;

    /**
     * isRefresh is stored as given. It is read only when the order has no positive coupon amount,
     * to decide whether the new-account toast is shown.
     */
    public OrderPrepayInfoConsumer(OrderPrepayActivity activity, boolean isRefresh) {
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    @Override
    public final void accept(OrderInfo o) {
        OrderInfo info = (OrderInfo) o;
        // binding stays null until the activity assigns it. The same check repeats before every
        // later access, so each view read sees the activity's current binding.
        OrderConfirmBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // The header is re-enabled on every response, whichever branch runs below.
        binding.headerLayout.setEnabled(true);
        // canFullReturn keeps the raw value whichever branch runs.
        activity.canFullReturn = info.getCanFullReturn();
        // Only exactly 1 selects the full-return layout; 0, negative values and values above 1 all
        // go to the else branch.
        if (info.getCanFullReturn() == 1) {
            binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            // 8 is View.GONE and 0 is View.VISIBLE. This branch hides the pay-way, address, remark
            // and divider rows and shows the pay and coupon rows, mostly the reverse of the else
            // branch.
            binding.payWayLayout.setVisibility(8);
            binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            binding.addressLayout.setVisibility(8);
            binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            binding.remarkLayout.setVisibility(8);
            binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            binding.bottomDivider.setVisibility(8);
            binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            binding.payLayout.setVisibility(0);
            binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            binding.couponLayout.setVisibility(0);
            binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            TextView subtotalText = binding.subtotalText;
            String subtotal = Helpers.newStringBuilder("· 支付¥").append(CashFormatter.INSTANCE.formatCash(info.getPayAmount())).append("，订单金额全返至账户余额\n").append("· 消费满额度可直接提现。").toString();
            subtotalText.setText(subtotal);
            binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            binding.phoneText.setText(Helpers.newStringBuilder("支付¥").append(CashFormatter.INSTANCE.formatCash(info.getPayAmount())).append("元，可全额返还至账户余额").toString());
            binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            // The discount price shows zero here. payAmount, the coin values and lastCouponAmount
            // on the activity are not updated in this branch, so they keep whatever an earlier
            // response set.
            binding.discountPriceText.setText(CashFormatter.INSTANCE.formatCash(0));
        }
        else {
            binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            // The pay and coupon rows are hidden first; the coupon row is shown again further down
            // when the response carries a non-empty hint.
            binding.payLayout.setVisibility(8);
            binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            binding.couponLayout.setVisibility(8);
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

            // Only a strictly positive coupon amount shows this row; zero or a negative amount
            // hides it.
            binding.payWayLayout.setVisibility(info.getCouponAmount() > 0 ? 0 : 8);
            binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            // The discount row likewise needs a positive discount amount, and its text is set only
            // when the row will be visible.
            binding.addressLayout.setVisibility(info.getDiscountAmount() > 0 ? 0 : 8);
            if (info.getDiscountAmount() > 0) {
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                GoodsPriceTextView deliveryPriceText = binding.deliveryPriceText;
                int discountAmount = info.getDiscountAmount();
                // Amounts are in cents: whole yuan show no decimals, otherwise two
                int digits = discountAmount % 100 == 0 ? 0 : 2;
                // Example: 1250 cents gives digits 2 and cash 12.5, while 1200 gives digits 0 and
                // cash 12.0.
                double cash = discountAmount * 1.0 / 100.0;
                String formatted = Helpers.formatNumber(Helpers.createNumberFormat(digits, digits), RoundingMode.FLOOR, false, cash);
                // The minus sign is prepended outside the formatter, so the amount is passed in
                // unsigned for any positive discount.
                deliveryPriceText.setText("-" + formatted);
            }

            if (info.getCouponAmount() > 0) {
                // lastCouponAmount keeps the last positive coupon amount, and the toast check below
                // compares against it.
                activity.lastCouponAmount = info.getCouponAmount();
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // Uses the same cents-to-yuan conversion as the discount; for example, 500 gives
                // digits 0 and cash 5.0.
                GoodsPriceTextView finalPriceText = binding.finalPriceText;
                int couponAmount = info.getCouponAmount();
                int digits = couponAmount % 100 == 0 ? 0 : 2;
                double cash = couponAmount * 1.0 / 100.0;
                String formatted = Helpers.formatNumber(Helpers.createNumberFormat(digits, digits), RoundingMode.FLOOR, false, cash);
                finalPriceText.setText("-" + formatted);
            }
            else if (this.isRefresh && info.getCanFullReturn() < 1 && activity.lastCouponAmount != info.getCouponAmount()) {
                AppUtils.showToast(AppGlobals.application, "新人专享仅限新账户~");
            }

            binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            binding.remarkLayout.setVisibility(info.getCoinAvailable() == 0 ? 8 : 0);
            binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            binding.remarkLayout.setVisibility(8);
            // Coin balance is stored on the activity as coinBalance, coin availability as
            // coinLimit, and pay amount as payAmount.
            activity.setCoinBalance(info.getCoinBalance());
            binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            TextView pointText = binding.pointText;
            // The coin balance is shown as a whole count inside the parentheses; String.format
            // here uses the default locale.
            String balanceText = String.format("(剩余%d个)", Arrays.copyOf(new Object[]{Integer.valueOf(info.getCoinBalance())}, 1));
            pointText.setText(balanceText);
            activity.setCoinLimit(info.getCoinAvailable());
            // payAmount is stored raw in cents, while the view below gets the value divided by
            // 100.
            activity.payAmount = info.getPayAmount();
            binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            GoodsPriceTextView discountPriceText = binding.discountPriceText;
            // Example: 1999 cents gives digits 2 and cash 19.99, and 2000 gives digits 0 and cash
            // 20.0.
            int payAmount = info.getPayAmount();
            int digits = payAmount % 100 == 0 ? 0 : 2;
            double cash = payAmount * 1.0 / 100.0;
            String formatted = Helpers.formatNumber(Helpers.createNumberFormat(digits, digits), RoundingMode.FLOOR, false, cash);
            discountPriceText.setText(formatted);
            String hint = info.getHint();
            // A null or empty hint leaves the coupon row hidden, as set above. A non-empty hint
            // shows the row and fills phoneText, which this branch otherwise never sets.
            if (hint != null && hint.length() != 0) {
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                binding.couponLayout.setVisibility(0);
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                binding.phoneText.setText(info.getHint());
            }
        }

        binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // From here on both branches share the code. A null goods info makes this call throw a
        // NullPointerException.
        binding.nameText.setText(info.getGoodsInfo().getTitle());
        binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        GoodsPriceTextView priceText = binding.priceText;
        int price = info.getGoodsInfo().getPrice();
        int priceDigits = price % 100 == 0 ? 0 : 2;
        double priceCash = price * 1.0 / 100.0;
        String priceFormatted = Helpers.formatNumber(Helpers.createNumberFormat(priceDigits, priceDigits), RoundingMode.FLOOR, false, priceCash);
        priceText.setText(priceFormatted);
        binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        TextView remarkText = binding.remarkText;
        // The quantity comes from getNum; for example, 3 is shown as "x 3".
        String quantity = String.format("x %d", Arrays.copyOf(new Object[]{Integer.valueOf(info.getNum())}, 1));
        remarkText.setText(quantity);
        // The payable amount is the total minus the promotion, in cents. Example: 3000 - 500 =
        // 2500, which gives digits 0 and cash 25.0.
        int payableAmount = info.getTotalAmount() - info.getPromoteAmount();
        binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        GoodsPriceTextView couponPriceText = binding.couponPriceText;
        int payableDigits = payableAmount % 100 == 0 ? 0 : 2;
        double payableCash = payableAmount * 1.0 / 100.0;
        String payableFormatted = Helpers.formatNumber(Helpers.createNumberFormat(payableDigits, payableDigits), RoundingMode.FLOOR, false, payableCash);
        couponPriceText.setText(payableFormatted);
        // Glide loads the goods preview as a bitmap and shows the ds_blind_box mipmap until it
        // arrives. The result goes to a ScaledImageTarget on arrowImage with factor 0.2.
        com.bumptech.glide.RequestBuilder<android.graphics.Bitmap> request = com.bumptech.glide.Glide.with(activity).asBitmap().load(info.getGoodsInfo().getPreviewUrl()).placeholder(R.mipmap.ds_blind_box);
        binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ImageView arrowImage = binding.arrowImage;
        request.into(new ScaledImageTarget(arrowImage, 0.2F));
        // Runs after either branch, so canNewFullReturn 1 overrides earlier visibility.
        // quantityText and discountPriceText are hidden even though discountPriceText was filled
        // above, and totalText is shown.
        if (info.getCanNewFullReturn() == 1) {
            binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            binding.quantityText.setVisibility(8);
            binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            binding.discountPriceText.setVisibility(8);
            binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            binding.totalText.setVisibility(0);
        }
    }
}
