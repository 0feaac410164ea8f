/*
 * Exercises the SMS and WeChat login screens. The tests cover form checks and their toasts, and
 * the code countdown. They also check what a successful login leaves in AccountHolder, the saved
 * preferences, AppState, the coin event and the server's event log. WeChat sign-in is scripted
 * through WeChatSignIn.signInAs and cleared before each test. The test object registers with
 * EventBus itself to catch the coin count posted at login.
 */
package com.belvitec.qjp.pelnovel.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import app.account.balance.MallTest;
import app.analytics.event.EventCache;
import app.common.AccountHolder;
import app.common.GsonUtils;
import app.common.PrefsHelper;
import app.pelnovel.AppState;
import app.pelnovel.IntBox;
import com.belvitec.qjp.pelnovel.PelnoVelApplication;
import com.belvitec.qjp.pelnovel.ShopServerRule;
import com.belvitec.qjp.pelnovel.common.bean.AccountData;
import java.time.Duration;
import java.util.Map;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import wxauth.WeChatSignIn;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();
    /**
     * Set by onCoins when login posts an IntBox. It stays null unless this instance has been
     * registered with EventBus.
     */
    IntBox coins;

    /**
     * With no scripted WeChat user, a WeChat sign-in comes back cancelled, which the cancel test
     * relies on.
     */
    @Before
    public void reset() {
        WeChatSignIn.signInAs(null);
    }

    @Subscribe
    public void onCoins(IntBox box) {
        coins = box;
    }

    @Test
    public void theLoginButtonFollowsBothFieldsInEitherOrder() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With both the code and an 11-digit phone filled in, the login button is enabled. Cutting
        // the phone to seven digits disables it again.
        a.binding.editText.setText("1234");
        a.binding.editText2.setText("13800000010");
        assertTrue(a.binding.textView2.isEnabled());
        a.binding.editText2.setText("1380000");
        assertFalse(a.binding.textView2.isEnabled());
    }

    @Test
    public void smsLoginChecksTheFormThenLogsInWithTheIssuedCode() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With an empty form, each button reports the phone first, worded slightly differently for
        // login and for requesting a code.
        a.binding.textView2.performClick();
        assertEquals("请输入正确的手机号", MallTest.toast());
        a.binding.textView1.performClick();
        assertEquals("请输入正确的手机号码", MallTest.toast());

        a.binding.editText2.setText("13800000010");
        // Requesting a code disables the button and starts a countdown. After three seconds its
        // label starts with 重发 5.
        a.binding.textView1.performClick();
        assertFalse(a.binding.textView1.isEnabled());
        ShopServerRule.idleUntil(() -> shop.server.lastSmsCode("13800000010") != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(a.binding.textView1.getText().toString().startsWith("重发 5"));

        // Login checks run in order (phone, then code, then the agreement checkbox), and each
        // failing check toasts its own message.
        a.binding.textView2.performClick();
        assertEquals("请输入短信验证码", MallTest.toast());
        a.binding.editText.setText(shop.server.lastSmsCode("13800000010"));
        a.binding.textView2.performClick();
        assertEquals("请先勾选《用户协议》和《隐私政策》", MallTest.toast());

        // The push token and the EventBus registration are in place before login. Login then posts
        // the coin count to onCoins and reports the token to the server with the new user's id.
        PelnoVelApplication.instance.setPushToken("guid-42");
        EventBus.getDefault().register(this);
        a.binding.checkBox.setChecked(true);
        a.binding.textView2.performClick();
        // A successful login finishes the screen with RESULT_OK.
        ShopServerRule.idleUntil(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("登录成功", MallTest.toast());
        AccountData acc = AccountHolder.account;
        assertEquals("13800000010", acc.getMobilephone());
        // The account is saved as JSON under key_login_account_data and carries the same auth
        // token.
        assertEquals(acc.getAuthToken(), GsonUtils.gson.fromJson(PrefsHelper.Holder.INSTANCE.prefs.getString("key_login_account_data", ""), AccountData.class).getAuthToken());
        assertEquals(acc, AppState.INSTANCE.getAccountData().getValue());
        assertEquals(100, coins.getValue());
        assertTrue(EventCache.getInstance().pendingEvents.stream().anyMatch(e -> e.eventId == 100200200));
        ShopServerRule.idleUntil(() -> shop.server.events().stream().anyMatch(e -> "pushId".equals(e.get("kind"))));
        Map<String, Object> push = shop.server.events().stream().filter(e -> "pushId".equals(e.get("kind"))).findFirst().get();
        assertEquals("guid-42", push.get("id"));
        assertEquals(acc.getId(), ((Number) push.get("userId")).intValue());

        // Sixty more seconds run the countdown out, which restores the label and enables the
        // button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", a.binding.textView1.getText().toString());
        assertTrue(a.binding.textView1.isEnabled());
    }

    @Test
    public void aWrongSmsCodeShowsTheServersMessage() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        a.binding.editText2.setText("13800000011");
        a.binding.textView1.performClick();
        ShopServerRule.idleUntil(() -> shop.server.lastSmsCode("13800000011") != null);
        // Picks a six-digit code that is sure to differ from the issued one.
        String wrong = shop.server.lastSmsCode("13800000011").equals("000000") ? "111111" : "000000";
        a.binding.editText.setText(wrong);
        a.binding.checkBox.setChecked(true);
        a.binding.textView2.performClick();
        // The server's error text is toasted as it is; the screen stays open and no account is
        // set.
        ShopServerRule.idleUntil(() -> "验证码错误".equals(MallTest.toast()));
        assertFalse(a.isFinishing());
        assertNull(AccountHolder.account);
    }

    @Test
    public void weChatLoginSignsInTheUserWeChatNames() {
        LoginWxActivity a = Robolectric.buildActivity(LoginWxActivity.class).setup().get();
        a.binding.textview3.performClick();
        assertEquals("请先勾选《用户协议》和《隐私政策》", MallTest.toast());

        // The scripted openId signs in, and the server stores it as the user's openId.
        WeChatSignIn.signInAs("oAbc1234");
        a.binding.checkBox.setChecked(true);
        a.binding.textview3.performClick();
        ShopServerRule.idleUntil(a::isFinishing);
        assertEquals("微信用户1234", AccountHolder.account.getNickname());
        assertEquals("oAbc1234", shop.server.user("oAbc1234").get("openId"));
    }

    @Test
    public void cancellingWeChatSignInShowsTheCancelledMessage() {
        LoginWxActivity a = Robolectric.buildActivity(LoginWxActivity.class).setup().get();
        a.binding.checkBox.setChecked(true);
        a.binding.textview3.performClick();
        // With no scripted user the attempt is cancelled; idling the main looper delivers that
        // result.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MallTest.toast().contains("取消"));
        assertFalse(a.isFinishing());
        assertNull(AccountHolder.account);
    }

    @Test
    public void phoneLoginOpensTheSmsScreenAndItsSuccessClosesTheWeChatScreen() {
        LoginWxActivity a = Robolectric.buildActivity(LoginWxActivity.class).setup().get();
        // The phone row starts the SMS screen for a result, and RESULT_OK from it closes this
        // screen as well.
        a.binding.relativeLayout.performClick();
        Intent next = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        shadowOf(a).receiveResult(next, Activity.RESULT_OK, new Intent());
        assertTrue(a.isFinishing());
    }
}
