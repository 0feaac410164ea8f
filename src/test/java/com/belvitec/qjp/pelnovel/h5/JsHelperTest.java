/*
 * Drives the app's global bridge commands from a page in TaskWebActivity. H5Page injects the
 * invoke JSON and reads back the answer script the web view receives. Answers arrive as
 * onClientCallDone or onClientCallFailed, carrying the command, the clientcallid and any data.
 * Asynchronous commands are awaited by polling until the last answer contains the call's id. The
 * tests cover server requests, the auth token, local items, toasts, freight payment with a canned
 * pay result, native navigation and event reporting.
 */
package com.belvitec.qjp.pelnovel.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import app.pelnovel.AppState;
import app.pelnovel.listener.AppConfig;
import com.alipay.sdk.app.PayTask;
import com.belvitec.qjp.pelnovel.MainActivity;
import com.belvitec.qjp.pelnovel.PageEnum;
import com.belvitec.qjp.pelnovel.ShopServerRule;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Unit;
import org.junit.After;
import org.junit.Before;
import com.belvitec.qjp.pelnovel.order.OrderPrepayActivityTest;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The global bridge commands JsHelper.init registers at the app's start, called from a TaskWebActivity page. */
@RunWith(RobolectricTestRunner.class)
public class JsHelperTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();
    /**
     * Created fresh for each test; page wraps its web view.
     */
    private TaskWebActivity activity;
    private H5Page page;

    @Before
    public void openPage() {
        Intent intent = new Intent().putExtra(TaskWebActivity.Companion.getWEB_URL(), "https://h5.example/page");
        activity = Robolectric.buildActivity(TaskWebActivity.class, intent).setup().get();
        page = new H5Page(activity.getWebView());
    }

    @After
    public void unpaid() {
        // The canned pay result is set through a static call, so it is cleared after each test;
        // otherwise the success result from payfreight would carry into later tests.
        PayTask.setResult(null, null);
    }

    @Test
    public void requestGoesThroughTheApiClientAndAnswersDataOrFailure() {
        // A GET whose body fields become request parameters, answered from the server's config.
        page.call("request", "{\"method\":\"get\",\"url\":\"/qq-pelnovel/config/commonOne\",\"body\":{\"key\":\"qqNum\"}}", "g1");
        ShopServerRule.idleUntil(() -> page.answer().contains("g1"));
        assertEquals("onClientCallDone {\"code\":200,\"clientcallid\":\"g1\",\"cmd\":\"request\",\"data\":"
                + "{\"configKey\":\"qqNum\",\"configValue\":\"612345789\"}}", page.answer());

        // No one is signed in, so the server refuses. The bridge answers code 400 and carries the
        // server's own 401 code and message in data.
        page.call("request", "{\"method\":\"get\",\"url\":\"/qq-pelnovel/user-asset/assetAmount\"}", "g2");
        ShopServerRule.idleUntil(() -> page.answer().contains("g2"));
        assertEquals("onClientCallFailed {\"code\":400,\"clientcallid\":\"g2\",\"cmd\":\"request\",\"data\":"
                + "{\"code\":401,\"message\":\"请先登录\"}}", page.answer());
    }

    @Test
    public void authInfoLocalItemsAndToast() {
        page.call("getauthinfo", "{}", "a1");
        // Before sign-in, getauthinfo answers with an empty string rather than failing.
        assertEquals("onClientCallDone {\"code\":200,\"clientcallid\":\"a1\",\"cmd\":\"getauthinfo\",\"data\":\"\"}", page.answer());
        // After sign-in, the same command returns the new token.
        String token = shop.signIn("13800000010").getAuthToken();
        page.call("getauthinfo", "{}", "a2");
        assertTrue(page.answer().endsWith("\"data\":\"" + token + "\"}"));

        // These local-item commands answer within the looper drain in call(), so each answer is
        // read right away with no polling.
        page.call("setitem", "{\"key\":\"draft\",\"value\":\"v1\"}", "s1");
        page.call("getitem", "{\"key\":\"draft\"}", "s2");
        assertTrue(page.answer().endsWith("\"clientcallid\":\"s2\",\"cmd\":\"getitem\",\"data\":\"v1\"}"));
        page.call("removeitem", "{\"key\":\"draft\"}", "s3");
        page.call("getitem", "{\"key\":\"draft\"}", "s4");
        // After removeitem, the getitem answer has no data field at all.
        assertTrue(page.answer().endsWith("\"clientcallid\":\"s4\",\"cmd\":\"getitem\"}"));

        page.call("showtoast", "{\"message\":\"领取成功\",\"duration\":1000}", "t1");
        assertEquals("领取成功", H5Page.toast());
    }

    @Test
    public void payfreightPaysTheDeliveryFeeOfAWarehouseItem() throws Exception {
        shop.signIn("13800000011");
        // A paid order of box 1 is drawn into the warehouse by openBoxBatch, and the callback's
        // flag shows the draw has finished.
        shop.server.markPaid(OrderPrepayActivityTest.submit(1, 1));
        AtomicBoolean opened = new AtomicBoolean();
        AppConfig.INSTANCE.openBoxBatch(1, 0, null, goods -> { opened.set(true); return Unit.INSTANCE; });
        ShopServerRule.idleUntil(opened::get);
        Map<String, Object> item = ((List<Map<String, Object>>) shop.server.user("13800000011").get("warehouse")).get(0);
        // The warehouse item's id is sent as orderId; only payType differs between the three
        // calls.
        String pay = "{\"orderId\":" + item.get("id") + ",\"payAmount\":1000,\"countDown\":0,\"addressId\":7,\"payType\":";

        // With no canned pay result, payType 1 fails, yet a freight order with the given address
        // is already recorded as the user's second order.
        page.call("payfreight", pay + "1}", "f1");
        ShopServerRule.idleUntil(() -> page.answer().contains("f1"));
        assertEquals("onClientCallFailed {\"code\":400,\"clientcallid\":\"f1\",\"cmd\":\"payfreight\"}", page.answer());
        assertEquals("支付失败", H5Page.toast());
        List<Map<String, Object>> orders = (List<Map<String, Object>>) shop.server.user("13800000011").get("orders");
        assertEquals("freight", orders.get(1).get("kind"));
        assertEquals(7L, orders.get(1).get("addressId"));

        // payType 2 is rejected with a toast saying the payment method is not supported.
        page.call("payfreight", pay + "2}", "f2");
        ShopServerRule.idleUntil(() -> page.answer().contains("f2"));
        assertTrue(page.answer().startsWith("onClientCallFailed"));
        assertEquals("不支持此支付方式", H5Page.toast());

        // With a canned result set, the same payType 1 call succeeds.
        PayTask.setResult("9000", "ok");
        page.call("payfreight", pay + "1}", "f3");
        ShopServerRule.idleUntil(() -> page.answer().contains("f3"));
        assertTrue(page.answer().startsWith("onClientCallDone"));
        assertEquals("支付成功", H5Page.toast());
    }

    @Test
    public void jumpnativeuiviewOpensTheMainTabAndReportedLogsTheEvent() {
        // UIView "mine" starts the main screen and switches the shared current page to the mine
        // tab.
        page.call("jumpnativeuiview", "{\"UIView\":\"mine\",\"from\":1}", "j1");
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(PageEnum.MINE_PAGE, AppState.INSTANCE.getCurrentPage().getValue());

        page.call("reported", "{\"pageNo\":\"6\",\"action\":\"click\",\"eventId\":\"601\",\"eventData\":{\"taskId\":\"9\"}}", "e1");
        // Reporting is asynchronous, so the test polls the server's event log.
        ShopServerRule.idleUntil(() -> shop.server.events().toString().contains("\"event\":\"601\""));
        // The pattern requires action to come before page, with page directly followed by event in
        // the logged JSON.
        assertTrue(shop.server.events().toString().matches(".*\"action\":\"click\".*\"page\":\"6\",\"event\":\"601\".*"));
    }
}
