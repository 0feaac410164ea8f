/*
 * Drives the task web screen under Robolectric in two ways: through its show() entry point, and
 * through H5Page, which sends bridge commands the way a page does. The tests check the title bar
 * built from the launch extras. They check what the loading, new page, go back, payment, box and
 * recycle commands do, and the answers written back to the page. Every test starts the screen with
 * open(). The payment and box tests sign in on the rule's shop server and create an order before
 * calling the bridge. The PayTask result set in a test is cleared after it.
 */
package com.belvitec.qjp.pelnovel.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.dialog.GoodsResultDialog;
import app.dialog.OrderRecycleDialog;
import app.pelnovel.AppState;
import com.alipay.sdk.app.PayTask;
import com.belvitec.jsnative.api.JsApi;
import com.belvitec.qjp.pelnovel.ShopServerRule;
import app.ui.binding.WebPageBinding;
import com.belvitec.qjp.pelnovel.detail.OpenPelnoVelActivity;
import java.util.List;
import java.util.Map;
import org.junit.After;
import com.belvitec.qjp.pelnovel.order.OrderPrepayActivityTest;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TaskWebActivityTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    /**
     * Clears the pay result after every test, so a paid result set in one test does not carry into
     * the next. With no result set, requirepay takes the unpaid path.
     */
    @After
    public void unpaid() {
        PayTask.setResult(null, null);
    }

    /**
     * Starts the screen the way app code does. show() is called on a plain host activity, and the
     * intent it starts is replayed to build the screen, so its flags and extras are exactly those
     * show() sets. Mode singleTop adds FLAG_ACTIVITY_SINGLE_TOP.
     */
    private TaskWebActivity open(boolean full, String mode) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TaskWebActivity.Companion.show(host, "任务中心", "https://h5.example/task", full, "#FF0000", "#00FF00", mode);
        return Robolectric.buildActivity(TaskWebActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    @Test
    public void opensThePageWithTitleBarColoursBridgeAndUserAgent() {
        TaskWebActivity a = open(false, "singleTop");
        assertTrue((a.getIntent().getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);
        WebPageBinding b = a.getBinding();
        assertEquals("任务中心", b.messageText.getText().toString());
        // The second colour passed to show(), #00FF00, becomes the title text colour 0xFF00FF00.
        // The first, #FF0000, becomes the divider background.
        assertEquals(0xFF00FF00, b.messageText.getCurrentTextColor());
        assertEquals(0xFFFF0000, ((ColorDrawable) b.divider.getBackground()).getColor());
        assertEquals(1f, b.messageText.getAlpha(), 0);
        // Without full screen, the web view's top is constrained below the toolbar and the title
        // is fully opaque from the start.
        assertEquals(b.toolbar.getId(), ((ConstraintLayout.LayoutParams) a.getWebView().getLayoutParams()).topToBottom);
        H5Page page = new H5Page(a.getWebView());
        assertEquals("https://h5.example/task", shadowOf(page.view).getLastLoadedUrl());
        assertTrue(shadowOf(page.view).getJavascriptInterface("QJPJsBridge") instanceof JsApi);
        assertTrue(page.view.getSettings().getUserAgentString().endsWith("QJP"));
        // Once the page has loaded, it has been sent the bridge's fireEvent('show') call.
        assertEquals("QJPJsBridge.fireEvent('show')", page.answer());
    }

    @Test
    public void fullScreenHidesTheBarUntilThePageScrolls() {
        // Full screen starts with a transparent title and the web view pinned to the root's top,
        // so the page runs under the bar. Scrolling far down makes the title and the divider fully
        // opaque.
        TaskWebActivity a = open(true, "standard");
        WebPageBinding b = a.getBinding();
        assertEquals(0f, b.messageText.getAlpha(), 0);
        assertEquals(b.root.getId(), ((ConstraintLayout.LayoutParams) a.getWebView().getLayoutParams()).topToTop);
        new H5Page(a.getWebView()).view.scrollTo(0, 10000);
        assertEquals(1f, b.messageText.getAlpha(), 0);
        assertEquals(1f, b.divider.getAlpha(), 0);
    }

    @Test
    public void pageCommandsShowLoadingOpenPagesAndGoBack() {
        TaskWebActivity a = open(false, null);
        H5Page page = new H5Page(a.getWebView());
        View loading = a.getBinding().loadingView;
        // showloading and hideloading toggle the binding's loading view. The third argument is the
        // client call id that answers carry back.
        page.call("showloading", "{\"title\":\"\"}", "1");
        assertEquals(View.VISIBLE, loading.getVisibility());
        page.call("hideloading", "{}", "2");
        assertTrue(loading.getVisibility() != View.VISIBLE);
        // An unknown command has no visible effect; the test only needs it to pass through without
        // failing.
        page.call("nosuchcommand", "{}", "3");
        ((JsApi) shadowOf(page.view).getJavascriptInterface("QJPJsBridge")).invoke("{not json");
        // Text that is not JSON at all, handed straight to the bridge, makes the screen toast
        // 解析失败.
        assertEquals("解析失败", ShadowToast.getTextOfLatestToast());
        // The toast is reset so the next check cannot pass on the previous message: params that
        // are a JSON string rather than an object must fail on their own.
        ShadowToast.reset();
        page.call("showloading", "\"x\"", "6");
        assertEquals("解析失败", ShadowToast.getTextOfLatestToast());

        // opennewpage maps packagepath to WEB_URL, enableHideNavigationBar to WEB_FULL and
        // navigationBarBackgroundColor to WEB_BACK_COLOR. With redirect false the current screen
        // stays open until gobacktopage finishes it.
        page.call("opennewpage", "{\"title\":\"新页\",\"packagepath\":\"https://h5.example/next\",\"enableHideNavigationBar\":true,"
                + "\"navigationBarBackgroundColor\":\"#123456\",\"navigationBarTextStyle\":\"#FFFFFF\",\"redirect\":false}", "4");
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(TaskWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://h5.example/next", next.getStringExtra(TaskWebActivity.Companion.getWEB_URL()));
        assertTrue(next.getBooleanExtra(TaskWebActivity.Companion.getWEB_FULL(), false));
        assertEquals("#123456", next.getStringExtra(TaskWebActivity.Companion.getWEB_BACK_COLOR()));
        assertFalse(a.isFinishing());
        page.call("gobacktopage", "{}", "5");
        assertTrue(a.isFinishing());
    }

    @Test
    public void requirepayAnswersFailedWhenAlipayLeavesTheOrderUnpaid() throws Exception {
        // submit() posts through the signed-in session, so signing in has to come first.
        shop.signIn("13800000001");
        int orderId = OrderPrepayActivityTest.submit(1, 1);
        TaskWebActivity a = open(false, null);
        H5Page page = new H5Page(a.getWebView());
        // No pay result is set, so payment reports unpaid. The screen answers onClientCallFailed
        // with code 400 and call id p1, opens nothing, keeps the payload's boxId 1 in AppState and
        // finishes.
        page.call("requirepay", "{\"orderId\":" + orderId + ",\"payType\":1,\"payAmount\":3900,\"boxId\":1,\"countDown\":0,\"addressId\":0}", "p1");
        // The command completes asynchronously, so the test idles until the screen finishes before
        // reading the answer.
        ShopServerRule.idleUntil(a::isFinishing);
        // The answer doubles as the failure message, so a mismatch prints what the page actually
        // received.
        assertTrue(page.answer(), page.answer().matches("onClientCallFailed \\{\"code\":400,\"clientcallid\":\"p1\",\"cmd\":\"requirepay\"}"));
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals(1, AppState.boxId);
    }

    @Test
    public void requirepayPaidAnswersDoneAndOpensTheBox() throws Exception {
        shop.signIn("13800000002");
        int orderId = OrderPrepayActivityTest.submit(1, 1);
        // With result 9000 set, requirepay answers onClientCallDone with code 200 and call id p2,
        // then starts the box screen for the paid order.
        PayTask.setResult("9000", "ok");
        TaskWebActivity a = open(false, null);
        H5Page page = new H5Page(a.getWebView());
        page.call("requirepay", "{\"orderId\":" + orderId + ",\"payType\":1,\"payAmount\":3900,\"boxId\":1,\"countDown\":0,\"addressId\":0}", "p2");
        ShopServerRule.idleUntil(a::isFinishing);
        assertTrue(page.answer().startsWith("onClientCallDone {\"code\":200,\"clientcallid\":\"p2\""));
        Intent box = shadowOf(a).getNextStartedActivity();
        assertEquals(OpenPelnoVelActivity.class.getName(), box.getComponent().getClassName());
        assertEquals(orderId, box.getIntExtra("orderId", 0));
    }

    @Test
    public void openmysteryboxShowsTheGoodsAndRecycleorderTheRecycleOffer() throws Exception {
        shop.signIn("13800000003");
        // Box 2's order is marked paid on the server so openmysterybox can draw from it. The draw
        // leaves exactly one item in the user's warehouse and shows it in a GoodsResultDialog.
        shop.server.markPaid(OrderPrepayActivityTest.submit(2, 1));
        TaskWebActivity a = open(false, null);
        H5Page page = new H5Page(a.getWebView());
        page.call("openmysterybox", "{\"id\":2,\"type\":0}", "b1");
        ShopServerRule.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof GoodsResultDialog);
        List<Map<String, Object>> warehouse = (List<Map<String, Object>>) shop.server.user("13800000003").get("warehouse");
        assertEquals(1, warehouse.size());
        Dialog goods = ShadowDialog.getLatestDialog();
        assertTrue(goods.isShowing());

        // recycleorder takes the warehouse item's id as its orderId. The recycle offer shown must
        // describe that same item, which the test checks through its title.
        long itemId = ((Number) warehouse.get(0).get("id")).longValue();
        page.call("recycleorder", "{\"orderId\":" + itemId + "}", "r1");
        ShopServerRule.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof OrderRecycleDialog);
        OrderRecycleDialog offer = (OrderRecycleDialog) ShadowDialog.getLatestDialog();
        assertEquals(warehouse.get(0).get("title"), offer.getOrderData().getTitle());
    }
}
