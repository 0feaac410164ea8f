/*
 * Checks the order confirm, order pay, phone charge and WeChat pay callback screens against the
 * shop server. The tests cover the amounts each screen shows, what a paid or unpaid result starts,
 * and what the server records. Every test runs signed in as PHONE with no pay result set, so
 * payment reports cancelled unless a test sets a result first. submit() creates an order through
 * the API client, and other test classes call it to get an order to pay.
 */
package com.belvitec.qjp.pelnovel.order;

import static com.belvitec.qjp.pelnovel.h5.H5Page.toast;
import static com.belvitec.qjp.pelnovel.detail.PelnoVelDetailActivityTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import app.config.network.ApiClient;
import app.dialog.NewUserCouponDialog2;
import app.pelnovel.AppState;
import app.ui.binding.OrderConfirmBinding;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;
import com.alipay.sdk.app.PayTask;
import com.belvitec.qjp.pelnovel.R;
import com.belvitec.qjp.pelnovel.ShopServerRule;
import com.belvitec.qjp.pelnovel.h5.H5Page;
import com.belvitec.qjp.pelnovel.WXCallbackActivity;
import com.belvitec.qjp.pelnovel.detail.OpenPelnoVelActivity;
import com.belvitec.qjp.pelnovel.h5.TaskWebActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OrderPrepayActivityTest {
    static final String PHONE = "13800000003";
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    @Before
    public void reset() throws Exception {
        PayTask.setResult(null, null);
        shop.signIn(PHONE);
    }

    /** Submits a box order through the app's API client, as the order screen does; answers its id. */
    public static int submit(int boxId, int num) throws Exception {
        // The order is sent with couponType 1 and payType 1. execute() answers it synchronously,
        // so the signed-in session must already be in place.
        HashMap<String, Object> body = new HashMap<>(Map.of("id", boxId, "num", num, "couponType", 1, "payType", 1));
        return ApiClient.api.submitOrder(body).call.execute().body().getOrderId();
    }

    /**
     * Opens the confirm screen for num boxes of boxId. It waits until the header button is enabled
     * before the tests read the amounts.
     */
    static OrderPrepayActivity open(int boxId, int num) {
        Intent i = new Intent().putExtra("boxId", boxId).putExtra("even_num", num);
        OrderPrepayActivity a = Robolectric.buildActivity(OrderPrepayActivity.class, i).setup().get();
        until(() -> a.binding.headerLayout.isEnabled());
        return a;
    }

    /**
     * Class name of the next activity a started; tells which screen a result leads to.
     */
    static String started(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void orderShowsTheServersAmountsTakesCoinsAndAnUnpaidResultLandsOnTheOrdersPage() throws Exception {
        OrderPrepayActivity a = open(1, 2);
        OrderConfirmBinding b = a.binding;
        assertEquals("潮玩手办盲盒", b.nameText.getText().toString());
        assertEquals("x 2", b.remarkText.getText().toString());
        // For two boxes the screen shows 78, less 3.90 and less 5, which leaves 69.10 to pay.
        assertEquals("78", b.couponPriceText.getText().toString());
        assertEquals("-3.90", b.deliveryPriceText.getText().toString());
        assertEquals("-5", b.finalPriceText.getText().toString());
        assertEquals("69.10", b.discountPriceText.getText().toString());
        assertEquals("(剩余100个)", b.pointText.getText().toString());
        assertTrue(b.alipayItem.getCbPaySelect().isChecked());

        // The remark row opens the coin sheet; this order allows 1 to 100 coins.
        b.remarkLayout.performClick();
        View sheet = DialogCustomViewExtKt.getCustomView((MaterialDialog) ShadowDialog.getLatestDialog());
        assertEquals("*本单您可使用1～100个趣币", ((TextView) sheet.findViewById(R.id.tvDsp)).getText().toString());
        sheet.findViewById(R.id.usedComQuBiRelayout).performClick();
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.customQuBiRelayout).getVisibility());
        EditText count = sheet.findViewById(R.id.edQuBiNum);
        count.getText().clear();
        // Digits are appended one at a time so the input limit is applied on each keystroke.
        for (String digit : new String[] {"4", "0", "0"}) count.append(digit);
        assertEquals("40", count.getText().toString()); // 400 is past the 100 coins this order allows
        // Confirming 40 coins takes 0.40 off: 69.10 − 0.40 = 68.70, so each coin counts as 0.01
        // here.
        sheet.findViewById(R.id.quOkSelectRelayout).performClick();
        assertEquals("68.70", b.discountPriceText.getText().toString());
        assertEquals("-0.40", b.pointPriceText.getText().toString());

        // With no pay result, paying toasts 用户取消, finishes and opens the task web screen. The
        // server has still taken the 40 coins, leaving 60. It keeps the order unpaid at status 0
        // with payAmount 6870, which is 68.70 in cents.
        b.headerLayout.performClick();
        until(a::isFinishing);
        assertEquals("用户取消", toast());
        assertEquals(TaskWebActivity.class.getName(), started(a));
        Map<String, Object> user = shop.server.user(PHONE);
        assertEquals(60L, user.get("coins"));
        Map<String, Object> order = ((List<Map<String, Object>>) user.get("orders")).get(0);
        assertEquals(0L, order.get("status"));
        assertEquals(6870L, order.get("payAmount"));
    }

    @Test
    public void aPaidResultOpensTheBoxOfTheNewOrder() throws Exception {
        // 9000 is the result these tests set for a paid order. The box screen then opens for the
        // new order, whose id the app keeps in AppState.orderId.
        PayTask.setResult("9000", "{}");
        OrderPrepayActivity a = open(2, 1);
        a.binding.headerLayout.performClick();
        until(a::isFinishing);
        assertEquals("支付成功", toast());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(OpenPelnoVelActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("boxId", 0));
        assertEquals(AppState.orderId, next.getIntExtra("orderId", 0));
        assertTrue(AppState.orderId > 0);
    }

    @Test
    public void payPageCountsDownAsksBeforeLeavingAndPaysTheOrder() throws Exception {
        int id = submit(1, 1);
        // The pay screen takes the order id, an amount in cents (3400 shows as 34) and a countdown
        // in milliseconds.
        Intent i = new Intent().putExtra("order_id_key", id).putExtra("pay_amount_key", 3400)
                .putExtra("boxId", 1).putExtra("order_count_down", 90_000);
        OrderPayActivity a = Robolectric.buildActivity(OrderPayActivity.class, i).setup().get();
        assertEquals("34", a.binding.priceText.getText().toString());
        // Two seconds off the 90-second countdown leave 88 s, shown as 剩余00:01:28.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(a.binding.countdownText.getText().toString(), a.binding.countdownText.getText().toString().startsWith("剩余00:01:2"));

        // Back opens a dialog asking before leaving; its contentText choice stays on the page.
        a.onBackPressed();
        Dialog stay = ShadowDialog.getLatestDialog();
        assertTrue(stay instanceof NewUserCouponDialog2 && stay.isShowing());
        stay.findViewById(R.id.contentText).performClick();
        assertFalse(a.isFinishing());

        // An unpaid result finishes the screen and toasts 用户取消.
        a.binding.payLayout.performClick();
        until(a::isFinishing);
        assertEquals("用户取消", toast());

        // A second screen for the same order, now with a paid result set, opens the box for that
        // order id.
        PayTask.setResult("9000", "{}");
        OrderPayActivity b = Robolectric.buildActivity(OrderPayActivity.class, i).setup().get();
        b.binding.payLayout.performClick();
        until(b::isFinishing);
        Intent open = shadowOf(b).getNextStartedActivity();
        assertEquals(OpenPelnoVelActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(id, open.getIntExtra("orderId", 0));
    }

    @Test
    public void leavingThePayPageOpensTheOrdersPage() throws Exception {
        Intent i = new Intent().putExtra("order_id_key", submit(1, 1)).putExtra("boxId", 1);
        OrderPayActivity a = Robolectric.buildActivity(OrderPayActivity.class, i).setup().get();
        a.onBackPressed();
        // In the leave dialog, titleText is the choice that leaves: the screen finishes and opens
        // the task web screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.titleText).performClick();
        assertTrue(a.isFinishing());
        assertEquals(TaskWebActivity.class.getName(), started(a));
    }

    @Test
    public void phoneChargeChecksThePhoneAndPaysWithTheCoupon() throws Exception {
        // Uses the user's third coupon with goods 601. The screen shows ¥8 to pay, which the
        // server stores as 800 cents.
        Map<String, Object> coupon = ((List<Map<String, Object>>) shop.server.user(PHONE).get("coupons")).get(2);
        Intent i = new Intent().putExtra("goodsId", 601L).putExtra("couponId", ((Number) coupon.get("id")).longValue());
        PhoneChargeOrderPayActivity a = Robolectric.buildActivity(PhoneChargeOrderPayActivity.class, i).setup().get();
        until(() -> a.binding.headerLayout.isEnabled());
        assertEquals("10元话费充值", a.binding.titleText.getText().toString());
        assertEquals("¥8", ((TextView) a.findViewById(R.id.tvPayAmount)).getText().toString()); // 实付
        // A seven-digit number is rejected with a toast before any payment starts.
        a.binding.remarkInput.setText("1380000");
        a.binding.headerLayout.performClick();
        assertEquals("手机号码格式不对", toast());
        a.binding.remarkInput.setText("13912345678");
        Thread.sleep(510); // the button takes one click per 500 ms
        a.binding.headerLayout.performClick();
        until(a::isFinishing);
        assertEquals("用户取消", toast());
        Map<String, Object> order = ((List<Map<String, Object>>) shop.server.user(PHONE).get("orders")).get(0);
        assertEquals("13912345678", order.get("phone"));
        assertEquals(800L, order.get("payAmount"));
    }

    /** Delivers a WeChat pay answer the way WeChat does: through the SDK's channel to the pay entry. */
    static WXCallbackActivity wxPayResult(int errCode) {
        // The pay response is written into a Bundle together with wx_token_key and sent through
        // the SDK channel to this app's .wxapi.WXPayEntryActivity. The intent the SDK starts is
        // then used to build the callback screen.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = args.targetPkgName + ".wxapi.WXPayEntryActivity";
        args.content = "weixin://sendresp?appid=wx";
        args.bundle = bundle;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(WXCallbackActivity.class, intent).setup().get();
    }

    @Test
    public void weChatPayResultsOpenTheBoxOrReportTheCancel() throws Exception {
        OrderPrepayActivity prepay = open(1, 1);
        // The callback reads the box, order and pay source from AppState, so they are set before
        // any result is delivered.
        AppState.boxId = 1;
        AppState.orderId = submit(1, 1);
        AppState.paySource = 1;
        // A cancelled payment toasts 您已取消支付 and opens the task web screen. It also finishes both
        // the callback and the confirm screen that is still open.
        WXCallbackActivity cancelled = wxPayResult(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals("您已取消支付", toast());
        assertEquals(TaskWebActivity.class.getName(), started(cancelled));
        assertTrue(cancelled.isFinishing() && prepay.isFinishing());

        // A successful payment opens the box screen for AppState.orderId and finishes the
        // callback.
        WXCallbackActivity paid = wxPayResult(BaseResp.ErrCode.ERR_OK);
        Intent open = shadowOf(paid).getNextStartedActivity();
        assertEquals(OpenPelnoVelActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(AppState.orderId, open.getIntExtra("orderId", 0));
        assertTrue(paid.isFinishing());
    }
}
