/*
 * Exercises the box-opening screen for user PHONE against the test server. openPaid submits and
 * pays an order on the server, starts OpenPelnoVelActivity with the box and order ids, waits for
 * the goods and presses open. A single item ends in GoodsResultDialog and several end in
 * BoxPopupDialog, and each drawn item is expected in the user's warehouse list on the server. The
 * tests follow the result dialog's play-again, send, close and recycle buttons, and one samples
 * draws straight from the API to compare them with the box's weights.
 */
package com.belvitec.qjp.pelnovel.detail;

import static com.belvitec.qjp.pelnovel.detail.PelnoVelDetailActivityTest.dialog;
import static com.belvitec.qjp.pelnovel.h5.H5Page.toast;
import static com.belvitec.qjp.pelnovel.detail.PelnoVelDetailActivityTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;
import app.config.network.ApiClient;
import app.dialog.BoxPopupDialog;
import app.dialog.GoodsResultDialog;
import app.dialog.OrderRecycleDialog;
import app.dialog.RecycleCouponDialog;
import app.pelnovel.AppState;
import com.belvitec.qjp.pelnovel.MainActivity;
import com.belvitec.qjp.pelnovel.PageEnum;
import com.belvitec.qjp.pelnovel.R;
import com.belvitec.qjp.pelnovel.ShopServerRule;
import com.belvitec.qjp.pelnovel.h5.H5Page;
import com.belvitec.qjp.pelnovel.h5.TaskWebActivity;
import com.belvitec.qjp.pelnovel.order.OrderPrepayActivityTest;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OpenPelnoVelActivityTest {
    /**
     * Signed in before each test; warehouse() reads this user's record.
     */
    static final String PHONE = "13800000004";
    /**
     * The goods of box 1; drawn names are checked against this list.
     */
    static final List<String> BOX1 = List.of("星空限定款手办", "机甲战士可动手办", "萌宠系列盲盒公仔", "动漫角色亚克力立牌", "潮玩钥匙扣");
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    @Before
    public void reset() throws Exception {
        shop.signIn(PHONE);
    }

    /** Starts the open screen behind the payment check (a paid order of the box) and presses open. */
    OpenPelnoVelActivity openPaid(int boxId, int num) throws Exception {
        // submit places the order for the signed-in user, and marking it paid lets the open screen
        // pass its payment check.
        int orderId = OrderPrepayActivityTest.submit(boxId, num);
        assertTrue(shop.server.markPaid(orderId));
        Intent i = new Intent().putExtra("boxId", boxId).putExtra("orderId", orderId);
        OpenPelnoVelActivity a = Robolectric.buildActivity(OpenPelnoVelActivity.class, i).setup().get();
        // Open is pressed only after the box's goods have loaded.
        until(() -> a.goods != null);
        a.binding.openButton.performClick();
        return a;
    }

    List<Map<String, Object>> warehouse() {
        return (List<Map<String, Object>>) shop.server.user(PHONE).get("warehouse");
    }

    @Test
    public void oneItemIsShownStoredAndPlayAgainGoesHome() throws Exception {
        OpenPelnoVelActivity a = openPaid(1, 1);
        assertEquals("潮玩手办盲盒", a.binding.titleText.getText().toString());
        Dialog d = dialog(GoodsResultDialog.class);
        String name = ((TextView) d.findViewById(R.id.goodsNameTextView)).getText().toString();
        // The draw is random, so only membership in box 1's list is checked.
        assertTrue(name, BOX1.contains(name));
        assertEquals(1, warehouse().size());
        assertEquals(name, warehouse().get(0).get("title"));
        ((TextView) d.findViewById(R.id.playAgainTextView)).performClick();
        // Play again starts the main screen and switches the shared current page to the home tab.
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(PageEnum.HOME_PAGE, AppState.INSTANCE.getCurrentPage().getValue());
    }

    @Test
    public void sendOpensTheWarehouseAndCloseFinishes() throws Exception {
        OpenPelnoVelActivity a = openPaid(2, 1);
        dialog(GoodsResultDialog.class).findViewById(R.id.sendGoodsLayout).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(TaskWebActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("web_url"), next.getStringExtra("web_url").contains("warehouse"));

        // A second paid order gives a fresh screen on which to test closing.
        OpenPelnoVelActivity b = openPaid(2, 1);
        dialog(GoodsResultDialog.class).findViewById(R.id.closeButton).performClick();
        assertTrue(b.isFinishing());
    }

    @Test
    public void recyclingMovesCoinsAndGivesACouponOnce() throws Exception {
        OpenPelnoVelActivity a = openPaid(1, 1);
        dialog(GoodsResultDialog.class).findViewById(R.id.sendGoodsTextView).performClick();
        OrderRecycleDialog r = (OrderRecycleDialog) dialog(OrderRecycleDialog.class);
        // paid 39 - 5 coupon = 34; 70% back as coins
        assertEquals("34", r.binding.priceText.getText().toString());
        // 34 at 70% is 23.80, which the tip shows as 2380 coins, that is, 100 coins per unit paid.
        assertTrue(r.binding.tipText.getText().toString(), r.binding.tipText.getText().toString().contains("2380"));
        r.binding.confirmButton.performClick();
        RecycleCouponDialog c = (RecycleCouponDialog) dialog(RecycleCouponDialog.class);
        // The first recycle grants a coupon worth 300.
        assertEquals(300, c.getCouponData().getCouponAmount());
        assertEquals("已回收2380趣币，可在趣币账户查看", ((TextView) c.findViewById(R.id.recycle_result_title_tv)).getText().toString());
        Map<String, Object> user = shop.server.user(PHONE);
        // The test expects the starting 100 coins plus the 2380 recycled, and the recycled item's
        // status changes to 1.
        assertEquals(100L + 2380, user.get("coins"));
        assertEquals(1L, warehouse().get(0).get("status"));

        // a second recycle while that coupon is unused (box 2's order took the 10 yuan one): no coupon, a toast and back to the main screen
        OpenPelnoVelActivity b = openPaid(2, 1);
        dialog(GoodsResultDialog.class).findViewById(R.id.sendGoodsTextView).performClick();
        ((OrderRecycleDialog) dialog(OrderRecycleDialog.class)).binding.confirmButton.performClick();
        // Without a coupon the screen finishes by itself, so the test waits for that before
        // reading the toast.
        until(b::isFinishing);
        assertEquals("回收成功", toast());
        assertEquals(MainActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void drawsFollowTheBoxRates() throws Exception {
        int common = 0; // box 2's weights by grade: 1, 5, 24, 70
        for (int i = 0; i < 400; i++) {
            // Runs the free-draw request synchronously on the test thread, without the UI. Type 4
            // is counted as the common grade, whose weight is 70.
            if (ApiClient.api.tryPlayRequest(2).call.execute().body().getType() == 4) common++;
        }
        // The expected count is 400 × 0.70 = 280. The binomial standard deviation is √(400 × 0.7 ×
        // 0.3) ≈ 9.2, so the 241 to 319 window is more than four deviations wide on each side.
        assertTrue(String.valueOf(common), common > 240 && common < 320);
    }

    @Test
    public void severalItemsFlipInThePopupAndAreAllStored() throws Exception {
        // Two draws of box 1 open the flip popup instead of the single-result dialog.
        OpenPelnoVelActivity a = openPaid(1, 2);
        BoxPopupDialog d = (BoxPopupDialog) dialog(BoxPopupDialog.class);
        assertTrue(d.getGoodsView() != null);
        // Both draws are stored, and each comes from box 1's goods.
        assertEquals(2, warehouse().size());
        for (Map<String, Object> item : warehouse()) assertTrue(BOX1.contains((String) item.get("title")));
        // Closing the popup finishes the screen.
        d.findViewById(R.id.closeButton).performClick();
        assertTrue(a.isFinishing());
    }
}
