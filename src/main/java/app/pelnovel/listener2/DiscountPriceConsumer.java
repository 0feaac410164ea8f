/*
 * Updates the product detail price area from a list of order discounts. With two or more discounts
 * it shows the price layout and the largest saving; otherwise it hides that layout. The first
 * discount is stored on the activity and drives the sale price and the struck-through original
 * price, and the original price is hidden when the two are equal. A goods record with
 * canNewFullReturn equal to 1 then overrides all of this: the sale price becomes zero, the
 * original price comes from the goods price, and the savings layout is hidden. Every amount is in
 * cents and is formatted with FLOOR rounding.
 */
package app.pelnovel.listener2;

import android.widget.TextView;

import app.ui.binding.PelnoVelDetailBinding;
import app.common2.Helpers;

import com.belvitec.qjp.pelnovel.common.bean.GoodsInPelnoVelData;
import com.belvitec.qjp.pelnovel.common.bean.OrderDiscount;
import com.belvitec.qjp.pelnovel.detail.PelnoVelDetailActivity;
import com.belvitec.qjp.pelnovel.widget.GoodsPriceTextView;

import java.math.RoundingMode;
import java.util.List;
import android.graphics.Paint;

/**
 * The raw Consumer type means accept receives an Object, which is cast to a List of OrderDiscount.
 * Any other input throws ClassCastException.
 */
public final class DiscountPriceConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final PelnoVelDetailActivity activity;

    public DiscountPriceConsumer(PelnoVelDetailActivity pelnoVelDetailActivity) {
        this.activity = pelnoVelDetailActivity;
    }

    @Override
    public final void accept(Object obj) {
        PelnoVelDetailActivity pelnoVelDetailActivity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pelnoVelDetailActivity, "this$0");
        // Savings appear only for two or more discounts. A list with one entry or no entries takes
        // the else branch and hides the layout.
        if (((List) obj).size() > 1) {
            PelnoVelDetailBinding pelnoVelDetailBinding = pelnoVelDetailActivity.binding;
            if (pelnoVelDetailBinding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            pelnoVelDetailBinding.priceLayout.setVisibility(0);
            // The maximum starts at 0, so discounts that save nothing, or cost more than the
            // original price, show a saving of 0. For example, pairs (1000, 800) and (1500, 1290)
            // give savings of 200 and 210, so maxSaving is 210.
            int maxSaving = 0;
            for (OrderDiscount orderDiscount : (List<OrderDiscount>) obj) {
                int saving = orderDiscount.getOriginalPrice() - orderDiscount.getFinalPrice();
                if (saving > maxSaving) {
                    maxSaving = saving;
                }
            }
            PelnoVelDetailBinding pelnoVelDetailBinding2 = pelnoVelDetailActivity.binding;
            if (pelnoVelDetailBinding2 != null) {
                TextView textView = pelnoVelDetailBinding2.countText;
                StringBuilder builder = Helpers.newStringBuilder("最多省");
                // Prices are in cents; decimals are shown only when the amount is not whole.
                int savingDigits = maxSaving % 100 == 0 ? 0 : 2;
                double savingScaled = 1.0d * maxSaving;
                double savingCash = savingScaled / 100.0d;
                // savingDigits is passed as both arguments. With 210, 210 % 100 is 10, so digits
                // is 2 and cash is 2.1. With 200, digits is 0 and cash is 2.0.
                String format = Helpers.formatNumber(Helpers.createNumberFormat(savingDigits, savingDigits), RoundingMode.FLOOR, false, savingCash);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "nf.format(cash)");
                textView.setText(builder.append(format).append((char) 20803).toString());
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            PelnoVelDetailBinding pelnoVelDetailBinding3 = pelnoVelDetailActivity.binding;
            if (pelnoVelDetailBinding3 != null) {
                pelnoVelDetailBinding3.priceLayout.setVisibility(8);
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // Only the first element is used, even when a later entry gives the largest saving. An
        // empty list sets null, which skips the price update below and leaves the earlier price
        // texts in place.
        pelnoVelDetailActivity.discount = ((List) obj).isEmpty() ? null : (OrderDiscount) ((List) obj).get(0);
        OrderDiscount orderDiscount2 = pelnoVelDetailActivity.discount;
        if (orderDiscount2 != null) {
            PelnoVelDetailBinding pelnoVelDetailBinding3 = pelnoVelDetailActivity.binding;
            if (pelnoVelDetailBinding3 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            GoodsPriceTextView goodsPriceTextView = pelnoVelDetailBinding3.salePriceText;
            int finalPrice = orderDiscount2.getFinalPrice();
            // The same cents rule as the saving applies. A final price of 1290 gives 2 digits and
            // 12.9; a final price of 1200 gives 0 digits and 12.0.
            int finalDigits = finalPrice % 100 == 0 ? 0 : 2;
            double finalScaled = 1.0d * finalPrice;
            double finalCash = finalScaled / 100.0d;
            String format2 = Helpers.formatNumber(Helpers.createNumberFormat(finalDigits, finalDigits), RoundingMode.FLOOR, false, finalCash);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format2, "nf.format(cash)");
            goodsPriceTextView.setText(format2);
            PelnoVelDetailBinding pelnoVelDetailBinding4 = pelnoVelDetailActivity.binding;
            if (pelnoVelDetailBinding4 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            GoodsPriceTextView goodsPriceTextView2 = pelnoVelDetailBinding4.originalPriceText;
            int originalPrice2 = orderDiscount2.getOriginalPrice();
            int originalDigits = originalPrice2 % 100 == 0 ? 0 : 2;
            double originalScaled = 1.0d * originalPrice2;
            double originalCash = originalScaled / 100.0d;
            String format3 = Helpers.formatNumber(Helpers.createNumberFormat(originalDigits, originalDigits), RoundingMode.FLOOR, false, originalCash);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format3, "nf.format(cash)");
            goodsPriceTextView2.setText(format3);
            PelnoVelDetailBinding pelnoVelDetailBinding5 = pelnoVelDetailActivity.binding;
            if (pelnoVelDetailBinding5 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The OR keeps the existing paint flags and adds strike-through. This runs every time,
            // even when the view is then hidden.
            pelnoVelDetailBinding5.originalPriceText.getPaint().setFlags(pelnoVelDetailBinding5.originalPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // Equal prices mean no reduction, so the struck-through original price is hidden.
            if (orderDiscount2.getFinalPrice() == orderDiscount2.getOriginalPrice()) {
                PelnoVelDetailBinding pelnoVelDetailBinding6 = pelnoVelDetailActivity.binding;
                if (pelnoVelDetailBinding6 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                pelnoVelDetailBinding6.originalPriceText.setVisibility(8);
            } else {
                PelnoVelDetailBinding pelnoVelDetailBinding7 = pelnoVelDetailActivity.binding;
                if (pelnoVelDetailBinding7 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                pelnoVelDetailBinding7.originalPriceText.setVisibility(0);
            }
        }
        GoodsInPelnoVelData goodsInPelnoVelData = pelnoVelDetailActivity.goodsData;
        // This block runs after the discount branch, so for these goods it overrides the
        // visibility set above. A null goods record skips it.
        if (goodsInPelnoVelData != null && goodsInPelnoVelData.getCanNewFullReturn() == 1) {
            PelnoVelDetailBinding pelnoVelDetailBinding8 = pelnoVelDetailActivity.binding;
            if (pelnoVelDetailBinding8 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            pelnoVelDetailBinding8.originalPriceText.setVisibility(0);
            PelnoVelDetailBinding pelnoVelDetailBinding9 = pelnoVelDetailActivity.binding;
            if (pelnoVelDetailBinding9 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            pelnoVelDetailBinding9.priceLayout.setVisibility(8);
            PelnoVelDetailBinding pelnoVelDetailBinding10 = pelnoVelDetailActivity.binding;
            if (pelnoVelDetailBinding10 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            GoodsPriceTextView goodsPriceTextView3 = pelnoVelDetailBinding10.salePriceText;
            // The sale price is always shown as zero with no decimals here, whatever the discount
            // list held.
            String format4 = Helpers.formatNumber(Helpers.createNumberFormat(0, 0), RoundingMode.FLOOR, false, 0.0d);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format4, "nf.format(cash)");
            goodsPriceTextView3.setText(format4);
            PelnoVelDetailBinding pelnoVelDetailBinding11 = pelnoVelDetailActivity.binding;
            if (pelnoVelDetailBinding11 != null) {
                GoodsPriceTextView goodsPriceTextView4 = pelnoVelDetailBinding11.originalPriceText;
                // The original price comes from the goods record, not from the discount. For
                // example, 3990 gives 2 digits and 39.9.
                int price = goodsInPelnoVelData.getPrice();
                int priceDigits = price % 100 == 0 ? 0 : 2;
                double priceCash = price * 1.0d / 100.0d;
                String format5 = Helpers.formatNumber(Helpers.createNumberFormat(priceDigits, priceDigits), RoundingMode.FLOOR, false, priceCash);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format5, "nf.format(cash)");
                goodsPriceTextView4.setText(format5);
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
