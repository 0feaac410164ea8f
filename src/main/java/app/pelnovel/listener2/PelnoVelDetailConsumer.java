/*
 * Fills the box detail screen when a BlindDetail result arrives through RxJava. accept first fires
 * two follow-up requests keyed by the activity's boxId, whose results go to PelnoVelRecordConsumer
 * and DiscountPriceConsumer. It then writes title, rate row, item list, preview fragment, price
 * block, detail hint, countdown and sell-point text into the activity's binding. It also stores
 * goodsData and, off the full-return path, availableCouponAmount on the activity for later use.
 * The binding must be assigned before the result arrives, or the first access throws.
 */
package app.pelnovel.listener2;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.pelnovel.home.PelnoVelGoodsFragment;
import app.pelnovel.listener.AppGlobals;
import app.pelnovel.web.AnimatedFragment;
import app.common.CashFormatter;
import app.config.network.ApiClient;
import app.config.network.RequestCallbackHolder;
import app.ui.binding.PelnoVelDetailBinding;
import app.util.AppUtils;
import app.common2.Helpers;
import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

import com.belvitec.qjp.pelnovel.GoodType;
import com.belvitec.qjp.pelnovel.common.bean.PelnoVelRate;
import com.belvitec.qjp.pelnovel.common.bean.BlindDetail;
import com.belvitec.qjp.pelnovel.common.bean.GoodsInPelnoVelData;
import com.belvitec.qjp.pelnovel.detail.PelnoVelDetailActivity;
import com.belvitec.qjp.pelnovel.detail.PelnoVelOpenRateItemView;
import com.belvitec.qjp.pelnovel.detail.PelnoVelOpenRateView;
import com.belvitec.qjp.pelnovel.detail.PelnoVelPriceView;

import java.util.ArrayList;
import java.util.Objects;
import android.graphics.Paint;
import com.belvitec.qjp.pelnovel.R;

public final class PelnoVelDetailConsumer implements Consumer<BlindDetail> {
    public final PelnoVelDetailActivity activity;

    public PelnoVelDetailConsumer(PelnoVelDetailActivity pelnoVelDetailActivity) {
        this.activity = pelnoVelDetailActivity;
    }

    /**
     * Steps run in a fixed order: network follow-ups, then header texts, then rates, item list and
     * fragment, then the price and the detail, countdown and sell-point rows. An unassigned
     * binding at any step throws and leaves every later step undone.
     */
    @Override
    public final void accept(BlindDetail obj) {
        PelnoVelDetailActivity pelnoVelDetailActivity = this.activity;
        BlindDetail blindDetail = (BlindDetail) obj;
        Intrinsics.checkNotNullParameter(pelnoVelDetailActivity, "this$0");
        // Each holder gets its successListener before execute() so the result has somewhere to go;
        // both requests use the same boxId the adapter receives below.
        RequestCallbackHolder recordRequest = ApiClient.api.getBlindOpenSuccessInfo(pelnoVelDetailActivity.boxId);
        recordRequest.successListener = new PelnoVelRecordConsumer(pelnoVelDetailActivity);
        recordRequest.execute();
        RequestCallbackHolder discountRequest = ApiClient.api.getDiscountPrice(pelnoVelDetailActivity.boxId);
        discountRequest.successListener = new DiscountPriceConsumer(pelnoVelDetailActivity);
        discountRequest.execute();
        // Every binding read below repeats this check: if the activity's binding has not been
        // assigned, an UninitializedPropertyAccessException is thrown.
        PelnoVelDetailBinding pelnoVelDetailBinding = pelnoVelDetailActivity.binding;
        if (pelnoVelDetailBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        pelnoVelDetailBinding.priceText.setText(blindDetail.getTitle());
        PelnoVelDetailBinding pelnoVelDetailBinding2 = pelnoVelDetailActivity.binding;
        if (pelnoVelDetailBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView = pelnoVelDetailBinding2.titleText;
        textView.setText(blindDetail.getTitle());
        PelnoVelDetailBinding pelnoVelDetailBinding3 = pelnoVelDetailActivity.binding;
        if (pelnoVelDetailBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        PelnoVelOpenRateView openRateView = pelnoVelDetailBinding3.openRateView;
        Iterable levelList = blindDetail.getLevelList();
        Objects.requireNonNull(openRateView);
        Intrinsics.checkNotNullParameter(levelList, "rates");
        // Old rate items are removed first, so a second result replaces the row instead of
        // appending to it.
        openRateView.rateContainer.removeAllViews();
        for (PelnoVelRate boxRate : (Iterable<PelnoVelRate>) levelList) {
            Context context = openRateView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            PelnoVelOpenRateItemView rateItemView = new PelnoVelOpenRateItemView(context, null, 0);
            // Width 0 with weight 1 and wrap-content height makes each rate item take an equal
            // share of the row, e.g. four rates each get a quarter.
            rateItemView.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0F));
            openRateView.rateContainer.addView(rateItemView);
            Intrinsics.checkNotNullParameter(boxRate, "boxRate");
            // The rate type is matched against four GoodType values to pick the level icon; a type
            // matching none of them leaves the icon as the item view created it.
            int type = boxRate.getType();
            if (type == GoodType.GOOD_ZG.getValue()) {
                rateItemView.getLevelIconView().setImageResource(R.mipmap.ds_blind_zg_icon);
            } else if (type == GoodType.GOOD_XY.getValue()) {
                rateItemView.getLevelIconView().setImageResource(R.mipmap.ds_blind_xy_icon);
            } else if (type == GoodType.GOOD_SS.getValue()) {
                rateItemView.getLevelIconView().setImageResource(R.mipmap.ds_blind_ss_icon);
            } else if (type == GoodType.GOOD_CS.getValue()) {
                rateItemView.getLevelIconView().setImageResource(R.mipmap.ds_blind_cs_icon);
            }
            // The probability is shown with a percent sign appended, e.g. 12 becomes "12%".
            rateItemView.getLevelTextView().setText(boxRate.getProbability() + "%");
        }
        PelnoVelDetailBinding pelnoVelDetailBinding4 = pelnoVelDetailActivity.binding;
        if (pelnoVelDetailBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = pelnoVelDetailBinding4.secondRecyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.pullLoadMoreRecyclerView");
        // The item list is made visible before its data arrives.
        AppUtils.setVisible(recyclerView, true);
        // The adapter may be null, in which case the list is left as it was; when present, boxId
        // is set before submitList so it is already in place for the new items.
        PelnoVelGoodsAdapter pelnoVelGoodsAdapter = pelnoVelDetailActivity.boxAdapter;
        if (pelnoVelGoodsAdapter != null) {
            pelnoVelGoodsAdapter.boxId = pelnoVelDetailActivity.boxId;
        }
        if (pelnoVelGoodsAdapter != null) {
            pelnoVelGoodsAdapter.submitList(blindDetail.getItemList());
        }
        String pelnoVelPreviewUrl = blindDetail.getPelnoVelPreviewUrl();
        // A null preview URL is replaced by "" because the other fields come straight from the
        // detail. The remaining counters are 0, the flag is true and the list is new and empty.
        GoodsInPelnoVelData goodsInPelnoVelData = new GoodsInPelnoVelData(pelnoVelPreviewUrl == null ? "" : pelnoVelPreviewUrl, blindDetail.getGoodsPreviewUrl(), blindDetail.getId(), 0, 0, 0, blindDetail.getPreviewUrl(), blindDetail.getPrice(), blindDetail.getPriceAfterCoupon(), blindDetail.getSellPoint(), blindDetail.getStatus(), blindDetail.getTitle(), true, blindDetail.getCanFullReturn(), 0, 0, 0, 0, 0L, new ArrayList(), blindDetail.getHint(), blindDetail.getCanNewFullReturn());
        // Kept on the activity so the same data object is reachable after this callback.
        pelnoVelDetailActivity.goodsData = goodsInPelnoVelData;
        AnimatedFragment animatedFragment = PelnoVelGoodsFragment.newInstance(goodsInPelnoVelData);
        FragmentManager supportFragmentManager = pelnoVelDetailActivity.getSupportFragmentManager();
        // replace swaps out whatever fragment the boxFragment container held, so repeated results
        // do not stack fragments.
        supportFragmentManager.beginTransaction().replace(R.id.boxFragment, animatedFragment).commit();
        PelnoVelDetailBinding pelnoVelDetailBinding5 = pelnoVelDetailActivity.binding;
        if (pelnoVelDetailBinding5 != null) {
            PelnoVelPriceView pelnoVelPriceView = pelnoVelDetailBinding5.priceView;
            int promoteType = blindDetail.getPromoteType();
            int price = blindDetail.getPrice();
            int promotePrice = blindDetail.getPromotePrice();
            // Only a value of exactly 1 counts as full return; any other value takes the promotion
            // path.
            boolean fullReturn = blindDetail.getCanFullReturn() == 1;
            Objects.requireNonNull(pelnoVelPriceView);
            CashFormatter cashFormatter = CashFormatter.INSTANCE;
            String formatCash = cashFormatter.formatCash(price);
            // Full return hides the coupon label, shows the list price struck through, and shows
            // formatCash(0) as the current price.
            if (fullReturn) {
                pelnoVelPriceView.couponLabelView.setVisibility(8);
                TextView textView2 = pelnoVelPriceView.originPriceTextView;
                Helpers.setHtmlString(AppGlobals.application, R.string.box_price, new Object[]{formatCash}, textView2);
                // OR-ing the strike-through bit keeps the paint's existing flags.
                pelnoVelPriceView.originPriceTextView.getPaint().setFlags(pelnoVelPriceView.originPriceTextView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                TextView textView3 = pelnoVelPriceView.currentPriceTextView;
                Helpers.setHtmlString(AppGlobals.application, R.string.box_price, new Object[]{cashFormatter.formatCash(0)}, textView3);
            } else {
                String formatCash2 = cashFormatter.formatCash(promotePrice);
                // promoteType 0 means no promotion: only the current price shows, at the list
                // price. Any other type shows the coupon label and original price, and the current
                // price becomes the promote price. For example, price 1990 with promotePrice 990
                // shows formatCash(990) as current and formatCash(1990) struck through.
                if (promoteType == 0) {
                    pelnoVelPriceView.couponLabelView.setVisibility(8);
                    pelnoVelPriceView.originPriceTextView.setVisibility(8);
                    TextView textView4 = pelnoVelPriceView.currentPriceTextView;
                    Helpers.setHtmlString(AppGlobals.application, R.string.box_price, new Object[]{formatCash}, textView4);
                } else {
                    pelnoVelPriceView.couponLabelView.setVisibility(0);
                    pelnoVelPriceView.originPriceTextView.setVisibility(0);
                    TextView textView5 = pelnoVelPriceView.currentPriceTextView;
                    Helpers.setHtmlString(AppGlobals.application, R.string.box_price, new Object[]{formatCash2}, textView5);
                }
                // The original-price text is always written and struck through on this path, even
                // when promoteType 0 has just hidden it.
                TextView textView6 = pelnoVelPriceView.originPriceTextView;
                Helpers.setHtmlString(AppGlobals.application, R.string.box_price, new Object[]{formatCash}, textView6);
                pelnoVelPriceView.originPriceTextView.getPaint().setFlags(pelnoVelPriceView.originPriceTextView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
            // Only the paths below that are not full return update availableCouponAmount and the countdown.
            if (blindDetail.getCanFullReturn() == 1) {
                PelnoVelDetailBinding pelnoVelDetailBinding6 = pelnoVelDetailActivity.binding;
                if (pelnoVelDetailBinding6 != null) {
                    // The full-return notice is the fixed prefix, the formatted list price, and a
                    // fixed suffix.
                    pelnoVelDetailBinding6.detailText.setVisibility(0);
                    PelnoVelDetailBinding pelnoVelDetailBinding7 = pelnoVelDetailActivity.binding;
                    if (pelnoVelDetailBinding7 != null) {
                        TextView textView7 = pelnoVelDetailBinding7.detailText;
                        StringBuilder newStringBuilder = Helpers.newStringBuilder("支付¥");
                        newStringBuilder.append(cashFormatter.formatCash(blindDetail.getPrice()));
                        newStringBuilder.append("，订单金额全返，可直接提现");
                        textView7.setText(newStringBuilder.toString());
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                // Stored on the activity before it decides the detail row below.
                pelnoVelDetailActivity.availableCouponAmount = blindDetail.getAvailableCouponAmount();
                boolean hideDetail = false;
                // The detail row is hidden only when there is no coupon amount (0 or less) and the
                // hint is null or empty. Amount 0 with hint "x" still shows the row, as does
                // amount 500 with no hint.
                if (pelnoVelDetailActivity.availableCouponAmount <= 0) {
                    String hint = blindDetail.getHint();
                    hideDetail = hint == null || hint.length() == 0;
                }
                if (hideDetail) {
                    PelnoVelDetailBinding pelnoVelDetailBinding8 = pelnoVelDetailActivity.binding;
                    if (pelnoVelDetailBinding8 != null) {
                        pelnoVelDetailBinding8.detailText.setVisibility(8);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    PelnoVelDetailBinding pelnoVelDetailBinding9 = pelnoVelDetailActivity.binding;
                    if (pelnoVelDetailBinding9 != null) {
                        pelnoVelDetailBinding9.detailText.setVisibility(0);
                        // Without a promotion the coupon text uses one prefix; with a promotion it
                        // uses another. Both append the formatted coupon amount and then one
                        // character given by its code.
                        if (blindDetail.getPromoteType() == 0) {
                            PelnoVelDetailBinding pelnoVelDetailBinding10 = pelnoVelDetailActivity.binding;
                            if (pelnoVelDetailBinding10 != null) {
                                TextView textView8 = pelnoVelDetailBinding10.detailText;
                                StringBuilder newStringBuilder2 = Helpers.newStringBuilder("您有优惠券，使用后可优惠");
                                newStringBuilder2.append(cashFormatter.formatCash(pelnoVelDetailActivity.availableCouponAmount));
                                newStringBuilder2.append((char) 20803);
                                textView8.setText(newStringBuilder2.toString());
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            PelnoVelDetailBinding pelnoVelDetailBinding11 = pelnoVelDetailActivity.binding;
                            if (pelnoVelDetailBinding11 != null) {
                                TextView textView9 = pelnoVelDetailBinding11.detailText;
                                StringBuilder newStringBuilder3 = Helpers.newStringBuilder("您有优惠券，使用后可再优惠");
                                newStringBuilder3.append(cashFormatter.formatCash(pelnoVelDetailActivity.availableCouponAmount));
                                newStringBuilder3.append((char) 20803);
                                textView9.setText(newStringBuilder3.toString());
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        String detailHint = blindDetail.getHint();
                        // A non-empty hint overwrites the coupon text just written, so the hint
                        // wins whenever both exist.
                        if (detailHint != null && detailHint.length() != 0) {
                            PelnoVelDetailBinding pelnoVelDetailBinding12 = pelnoVelDetailActivity.binding;
                            if (pelnoVelDetailBinding12 != null) {
                                pelnoVelDetailBinding12.detailText.setText(blindDetail.getHint());
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // The countdown is hidden when there is no promotion or no time is left; otherwise
                // it is shown, set and started.
                if (blindDetail.getPromoteType() == 0 || blindDetail.getPromoteRemainTime() <= 0) {
                    PelnoVelDetailBinding pelnoVelDetailBinding13 = pelnoVelDetailActivity.binding;
                    if (pelnoVelDetailBinding13 != null) {
                        pelnoVelDetailBinding13.countDownText.setVisibility(8);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    PelnoVelDetailBinding pelnoVelDetailBinding14 = pelnoVelDetailActivity.binding;
                    if (pelnoVelDetailBinding14 != null) {
                        pelnoVelDetailBinding14.countDownText.setVisibility(0);
                        PelnoVelDetailBinding pelnoVelDetailBinding15 = pelnoVelDetailActivity.binding;
                        if (pelnoVelDetailBinding15 != null) {
                            // The remaining time is divided by 1000 before it is passed, e.g.
                            // 90000 becomes 90. The format carries one %s slot for the countdown
                            // to fill, and it must be set before start().
                            pelnoVelDetailBinding15.countDownText.setRemainTime(blindDetail.getPromoteRemainTime() / 1000, "限时折扣 %s");
                            PelnoVelDetailBinding pelnoVelDetailBinding16 = pelnoVelDetailActivity.binding;
                            if (pelnoVelDetailBinding16 != null) {
                                pelnoVelDetailBinding16.countDownText.start();
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            }
            PelnoVelDetailBinding pelnoVelDetailBinding17 = pelnoVelDetailActivity.binding;
            if (pelnoVelDetailBinding17 != null) {
                // The sell point fills timeText; TextUtils.isEmpty treats null and "" alike, so
                // either hides the row.
                pelnoVelDetailBinding17.timeText.setText(blindDetail.getSellPoint());
                if (TextUtils.isEmpty(blindDetail.getSellPoint())) {
                    PelnoVelDetailBinding pelnoVelDetailBinding18 = pelnoVelDetailActivity.binding;
                    if (pelnoVelDetailBinding18 != null) {
                        pelnoVelDetailBinding18.timeText.setVisibility(8);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    PelnoVelDetailBinding pelnoVelDetailBinding19 = pelnoVelDetailActivity.binding;
                    if (pelnoVelDetailBinding19 != null) {
                        pelnoVelDetailBinding19.timeText.setVisibility(0);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
