/*
 * Robolectric tests for the mine tab of MainActivity, run against the local shop server that
 * ShopServerRule provides, on an 800dp-high screen qualifier. openMine selects the tab through the
 * bottom navigation bar and waits until a MineFragment is resumed. mine finds that fragment by
 * scanning each top-level fragment's child fragments, and view looks ids up in its root view. Each
 * test then taps header, coupon strip or menu rows and reads the activity's started-intent queue
 * to check which screen opened and with which extras.
 */
package app.account.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.account.balance.MallTest;
import app.dialog.NewUserCouponDialog;
import com.belvitec.qjp.pelnovel.MainActivity;
import com.belvitec.qjp.pelnovel.R;
import com.belvitec.qjp.pelnovel.ShopServerRule;
import com.belvitec.qjp.pelnovel.h5.OnlineCustomerActivity;
import com.belvitec.qjp.pelnovel.h5.TaskWebActivity;
import com.belvitec.qjp.pelnovel.me.LoginWxActivity;
import com.belvitec.qjp.pelnovel.me.QAActivity;
import com.belvitec.qjp.pelnovel.me.QuBiDetailActivity;
import com.belvitec.qjp.pelnovel.me.SettingActivity;
import com.belvitec.qjp.pelnovel.order.PhoneChargeOrderPayActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class MineTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    static MainActivity openMine() {
        // Builds a fresh MainActivity, takes it through create, start and resume, and only then
        // switches it to the mine tab.
        return openMine(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    static MainActivity openMine(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.bottomBar)).setSelectedItemId(R.id.action_mine);
        // The fragment appears asynchronously after the selection, so this waits until it exists
        // and is resumed. Before that, view() would throw on a null fragment or on one without a
        // view.
        ShopServerRule.idleUntil(() -> mine(main) != null && mine(main).isResumed());
        return main;
    }

    static MineFragment mine(MainActivity main) {
        // Searches exactly one level down: MineFragment is looked for among the children of each
        // top-level fragment, not in the activity's own manager. Returns null if it is not there
        // yet.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            for (Fragment c : f.getChildFragmentManager().getFragments()) if (c instanceof MineFragment) return (MineFragment) c;
        }
        return null;
    }

    /**
     * The generic return type lets callers assign the result to TextView or RecyclerView without a
     * cast, so a wrong type fails with ClassCastException at the caller.
     */
    static <T extends View> T view(MainActivity main, int id) {
        return mine(main).requireView().findViewById(id);
    }

    private static String started(MainActivity main) {
        // getNextStartedActivity removes the intent from the queue, so successive calls check
        // successive starts in order. Null means nothing has started since the last check.
        Intent next = shadowOf(main).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void loggedOutTheHeaderOpensLogin() {
        MainActivity main = openMine();
        // Without a signed-in account the header shows the logged-out label and the order entry is
        // hidden.
        assertEquals("未登录", ((TextView) view(main, R.id.nickname_text)).getText().toString());
        assertEquals(View.GONE, view(main, R.id.order_list).getVisibility());
        view(main, R.id.banner_layout).performClick();
        assertEquals(LoginWxActivity.class.getName(), started(main));
    }

    @Test
    public void loggedInShowsTheProfileCouponStripAndEntries() throws Exception {
        // The controller is kept so the activity can later be paused and resumed, as on return
        // from the login screen.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = openMine(controller.get());
        RecyclerView strip = view(main, R.id.footer_layout);
        ShopServerRule.idleUntil(() -> strip.getVisibility() == View.GONE); // signed out, the coupons answer 401
        Thread.sleep(300); // the tab's other 401 (cash info) signs out too: let it land before signing in
        shop.signIn("13800000020");
        controller.pause().resume(); // back from signing in
        assertEquals("趣友0020", ((TextView) view(main, R.id.nickname_text)).getText().toString());
        assertEquals("100", ((TextView) view(main, R.id.phone_text)).getText().toString());
        // The strip reloads after sign-in; this waits for exactly one coupon row before reading
        // its text.
        ShopServerRule.idleUntil(() -> strip.getChildCount() == 1);
        assertEquals(View.VISIBLE, strip.getVisibility());
        assertEquals("话费充值立减2元", ((TextView) strip.getChildAt(0).findViewById(R.id.phone_coupon_price_use_limit_tv)).getText().toString());
        strip.getChildAt(0).performClick();
        Intent charge = shadowOf(main).getNextStartedActivity();
        assertEquals(PhoneChargeOrderPayActivity.class.getName(), charge.getComponent().getClassName());
        // Tapping the coupon opens the phone-charge payment screen with goodsId 601, the id the
        // server's coupon carries.
        assertEquals(601L, charge.getLongExtra("goodsId", 0));

        // Each remaining entry starts one screen; the warehouse entry passes a web URL ending in
        // the type=1 query.
        view(main, R.id.order_list).performClick();
        assertEquals(QuBiDetailActivity.class.getName(), started(main));
        view(main, R.id.name_row).performClick();
        Intent warehouse = shadowOf(main).getNextStartedActivity();
        assertEquals(TaskWebActivity.class.getName(), warehouse.getComponent().getClassName());
        assertTrue(warehouse.getStringExtra("web_url").endsWith("warehouse?type=1"));
        view(main, R.id.status_text).performClick();
        assertEquals(TaskWebActivity.class.getName(), started(main));
    }

    private static void tapMenu(MainActivity main, String title) {
        RecyclerView menu = view(main, R.id.coupon_list);
        // Waits for all five menu rows so a partly bound list is never searched. A title with no
        // matching row ends in an AssertionError rather than a silent pass.
        ShopServerRule.idleUntil(() -> menu.getChildCount() == 5);
        for (int i = 0; i < menu.getChildCount(); i++) {
            TextView t = menu.getChildAt(i).findViewById(R.id.mine_setting_title);
            if (t.getText().toString().equals(title)) {
                t.performClick();
                return;
            }
        }
        throw new AssertionError("no menu row " + title);
    }

    @Test
    public void menuRowsReachTheirScreens() {
        // Signing in before the activity exists means the tab loads in the signed-in state from
        // the start.
        shop.signIn("13800000021");
        MainActivity main = openMine();
        tapMenu(main, "收货地址");
        Intent address = shadowOf(main).getNextStartedActivity();
        // The address row opens a web page; only its URL extra is checked, not the target class.
        assertEquals("https://h5.pelnovel.example/box/address", address.getStringExtra("web_url"));
        tapMenu(main, "常见问题");
        assertEquals(QAActivity.class.getName(), started(main));
        tapMenu(main, "联系客服");
        assertEquals(OnlineCustomerActivity.class.getName(), started(main));
        tapMenu(main, "设置");
        assertEquals(SettingActivity.class.getName(), started(main));
        tapMenu(main, "我的优惠券");
        // The coupon row shows a dialog instead of starting an activity, so the test waits for the
        // latest dialog to be a NewUserCouponDialog.
        ShopServerRule.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof NewUserCouponDialog);
        Dialog coupon = ShadowDialog.getLatestDialog();
        assertTrue(coupon.isShowing());
    }
}
