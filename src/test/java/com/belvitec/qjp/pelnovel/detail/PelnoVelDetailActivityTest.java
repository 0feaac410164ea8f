/*
 * Tests the box detail screen for a signed-in user. open() starts PelnoVelDetailActivity for a box
 * and waits until its discount data and goods cards have loaded. until() polls the server while
 * advancing the main looper in 20 ms steps, and dialog() waits for a showing dialog of a given
 * type; OpenPelnoVelActivityTest reuses both. The tests check the rendered rates, promotion and
 * prices, and where a goods card leads: an H5 detail fragment or a plain dialog, with a tip that
 * depends on the channel. They also cover the free try-play draw and the rule that opening needs
 * the agreement box checked before the prepay screen starts with the chosen count.
 */
package com.belvitec.qjp.pelnovel.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.dialog.BoxDetailFragment;
import app.dialog.DiscountCouponDialog;
import app.dialog.GoodsDetailDialog;
import app.dialog.ImagePopupDialog;
import app.dialog.RulesDialog;
import app.common.ChannelUtils;
import app.pelnovel.listener.dialog.ConvertDialogFragment;
import app.ui.binding.PelnoVelDetailBinding;
import com.belvitec.qjp.pelnovel.R;
import com.belvitec.qjp.pelnovel.ShopServerRule;
import com.belvitec.qjp.pelnovel.h5.H5Page;
import com.belvitec.qjp.pelnovel.order.OrderPrepayActivity;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PelnoVelDetailActivityTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    @Before
    public void reset() throws Exception {
        // channelName is static, so a channel set by one test would otherwise carry into the next
        // and change whether the tip appears.
        ChannelUtils.channelName = null;
        shop.signIn("13800000002");
    }

    static PelnoVelDetailActivity open(int boxId) {
        Intent i = new Intent().putExtra("boxId", boxId).putExtra("from", "1");
        PelnoVelDetailActivity a = Robolectric.buildActivity(PelnoVelDetailActivity.class, i).setup().get();
        // Both the discount tiers and at least one goods card must be present before a test reads
        // prices or clicks cards.
        until(() -> a.discount != null && a.binding.secondRecyclerView.getChildCount() > 0);
        return a;
    }

    /** Waits for the server, letting frames (layout) run. */
    public static void until(BooleanSupplier condition) {
        ShopServerRule.idleUntil(() -> {
            // Each poll advances the main looper clock by 20 ms before testing the condition, so
            // posted layout work and delayed tasks get their turn.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return condition.getAsBoolean();
        });
    }

    static Dialog dialog(Class<?> type) {
        // Both the type and isShowing are required, so a latest dialog that has been dismissed
        // does not count.
        until(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void detailShowsTheBoxItsRatesGoodsPromotionAndDiscounts() throws Exception {
        PelnoVelDetailBinding b = open(3).binding;
        assertEquals("美妆护肤盲盒", b.titleText.getText().toString());
        assertEquals("大牌小样 限时特价", b.timeText.getText().toString());
        String[] rates = {"2.0%", "8.0%", "30.0%", "60.0%"}; // the box's weights 2:8:30:60 by grade
        for (int i = 0; i < rates.length; i++) {
            // Each rate row shows its grade's weight as a percentage of the total of 100, with one
            // decimal.
            assertEquals(rates[i], ((PelnoVelOpenRateItemView) b.openRateView.rateContainer.getChildAt(i)).getLevelTextView().getText().toString());
        }
        // Box 3 has four goods cards.
        assertEquals(4, b.secondRecyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, b.countDownText.getVisibility());
        assertEquals("限时特价，每人限购5个", b.detailText.getText().toString());
        // one draw at the promotion price 49; 5 draws save 10% of 245
        assertEquals("49", b.salePriceText.getText().toString());
        assertEquals("最多省24.50元", b.countText.getText().toString());
        assertEquals(View.VISIBLE, b.priceLayout.getVisibility());
    }

    @Test
    public void aGoodsCardOpensItsH5DetailOrThePlainDialog() throws Exception {
        PelnoVelDetailActivity a = open(1);
        RecyclerView cards = a.binding.secondRecyclerView;
        // The first card of box 1 is goods 101, which has an H5 detail, so a BoxDetailFragment
        // opens.
        cards.getChildAt(0).performClick();
        until(() -> fragment(a, BoxDetailFragment.class) != null);
        assertEquals(101, ((BoxDetailFragment) fragment(a, BoxDetailFragment.class)).goodsData.getId());
        Thread.sleep(400); // the tip check runs 300 ms after the click
        // Runs one idle pass so the delayed tip check executes; with no channel set, it must not
        // show RulesDialog.
        until(() -> true);
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(RulesDialog.class::isInstance));
        // goods 102 has no H5 detail; on the Huawei channel a tip follows
        ChannelUtils.channelName = "huaweimh";
        cards.getChildAt(1).performClick();
        // The class match is exact, so subclasses of ConvertDialogFragment would not count.
        until(() -> a.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f.getClass() == ConvertDialogFragment.class));
        View plain = a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getClass() == ConvertDialogFragment.class).findFirst().get().requireView();
        // The plain dialog shows goods 102's price.
        assertEquals("¥129", ((TextView) plain.findViewById(R.id.goodsPriceTextView)).getText().toString());
        // On the channel set above, the delayed tip now appears.
        until(() -> ShadowDialog.getShownDialogs().stream().anyMatch(RulesDialog.class::isInstance));
    }

    static Fragment fragment(PelnoVelDetailActivity a, Class<?> type) {
        // Returns the first attached fragment of the given type, or null while none is attached.
        return a.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().orElse(null);
    }

    @Test
    public void tryPlayShowsAFreeDrawFromTheBox() throws Exception {
        PelnoVelDetailActivity a = open(2);
        // The share image opens the try-play popup, and the finger hint is hidden once the popup
        // is up.
        a.binding.shareImage.performClick();
        ImagePopupDialog popup = (ImagePopupDialog) dialog(ImagePopupDialog.class);
        assertEquals(View.GONE, a.binding.ivTryPlayFinger.getVisibility());
        // The popup's second image starts a free draw from box 2.
        popup.binding.secondImage.performClick();
        Dialog won = dialog(GoodsDetailDialog.class);
        String name = ((TextView) won.findViewById(R.id.goodsNameTextView)).getText().toString();
        // The draw is random, so the name is only checked against box 2's four goods.
        assertTrue(name, java.util.List.of("降噪蓝牙耳机", "便携蓝牙音箱", "10000毫安充电宝", "快充数据线").contains(name));
    }

    @Test
    public void openingAsksForTheAgreementThenStartsPrepayWithTheChosenCount() throws Exception {
        PelnoVelDetailActivity a = open(1);
        a.binding.priceLayout.performClick();
        Dialog d = dialog(DiscountCouponDialog.class);
        RecyclerView tiers = d.findViewById(R.id.dialog_recyclerview);
        // Box 1 offers three price tiers.
        until(() -> tiers.getChildCount() == 3);
        // TimeUtils.lastTime is reset before each tier click, so an earlier click's timestamp does
        // not affect whether the next click is handled.
        app.common.TimeUtils.lastTime = 0;
        tiers.getChildAt(0).performClick();
        // With the agreement unchecked, the click only raises a toast asking the user to agree
        // first.
        assertEquals("请先同意用户协议", H5Page.toast());
        ((android.widget.CheckBox) d.findViewById(R.id.id_check_cb)).setChecked(true);
        app.common.TimeUtils.lastTime = 0;
        // The second tier is the two-draw option, which reaches the prepay screen as even_num.
        tiers.getChildAt(1).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderPrepayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("boxId", 0));
        assertEquals(2, next.getIntExtra("even_num", 0));
    }
}
