/*
 * Exercises MainActivity: the bottom tabs and the shared current-page value moving the ViewPager2,
 * the receiver and push id set up at start, and a push payload routed through login to the order
 * list. reset() puts AppState's current page back to HOME_PAGE because that value lives in a
 * singleton shared by all tests. ShopServerRule clears saved data and the account before each test
 * and answers the login used in the last one.
 */
package com.belvitec.qjp.pelnovel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;
import app.account.balance.MallFragment;
import app.account.view.MineFragment;
import app.common.AccountHolder;
import app.common.GsonUtils;
import app.pelnovel.AppState;
import com.belvitec.qjp.pelnovel.common.bean.AccountData;
import com.belvitec.qjp.pelnovel.h5.TaskWebActivity;
import com.belvitec.qjp.pelnovel.me.LoginWxActivity;
import com.brinotia.innotechpush.utils.TokenUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.util.Map;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    @Before
    public void reset() {
        // Without this, a page set by an earlier test would carry over into the next.
        AppState.INSTANCE.getCurrentPage().setValue(PageEnum.HOME_PAGE);
    }

    @Test
    public void bottomTabsAndCurrentPageSwitchThePages() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        BottomNavigationView nav = main.findViewById(R.id.bottomBar);
        ViewPager2 pager = main.findViewById(R.id.mainViewPager);
        assertEquals(3, nav.getMenu().size());
        assertEquals(0, pager.getCurrentItem());
        // A tab click must move the pager to index 1.
        main.findViewById(R.id.action_mall).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(page(main, 1) instanceof MallFragment);
        // Setting the shared value from outside must move both the tab selection and the pager, so
        // the sync runs in both directions.
        AppState.INSTANCE.getCurrentPage().setValue(PageEnum.MINE_PAGE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.action_mine, nav.getSelectedItemId());
        assertEquals(2, pager.getCurrentItem());
        assertTrue(page(main, 2) instanceof MineFragment);
    }

    private static Fragment page(MainActivity main, int index) {
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container_view);
        // FragmentStateAdapter tags each page fragment "f" plus its item id, which this lookup
        // takes to equal the position; the pages sit under the host fragment's child manager.
        return host.getChildFragmentManager().findFragmentByTag("f" + index);
    }

    @Test
    public void startUpRegistersWeChatAndThePushGuid() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        String refresh = "com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP";
        // Finds a receiver whose filter holds the refresh action among those registered on the
        // application.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .anyMatch(w -> w.intentFilter.hasAction(refresh)));
        // Sends the action to that receiver and lets the main looper deliver it before the push id
        // is read.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(refresh));
        shadowOf(Looper.getMainLooper()).idle();
        String guid = TokenUtils.getGuid(RuntimeEnvironment.getApplication());
        assertNotNull(guid);
        // The app's push token must equal the id the push library keeps.
        assertEquals(guid, PelnoVelApplication.getInstance().getPushToken());

        main.destroy(); // the receiver goes with the activity
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .anyMatch(w -> w.intentFilter.hasAction(refresh)));
    }

    @Test
    public void orderListPushOpensTheLoginThenTheOrderList() {
        Intent push = new Intent().putExtra("intent_data", "{\"openpage\":\"orderList\",\"status\":2}");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, push).setup();
        // With nobody signed in, the order-list payload first opens the login screen.
        assertEquals(LoginWxActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
        Map<String, Object> acc = shop.server.login("13800000000");
        // Sets the account in memory only, by passing the server's login map through Gson into
        // AccountData; unlike ShopServerRule.signIn, nothing is written to preferences.
        AccountHolder.account = GsonUtils.gson.fromJson(GsonUtils.gson.toJson(acc), AccountData.class);
        // Delivers the same payload again through onNewIntent, now with an account present.
        main.newIntent(push);
        Intent orders = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(TaskWebActivity.class.getName(), orders.getComponent().getClassName());
        // The URL ends with the payload's status 2, showing the status is carried into the page
        // address.
        assertTrue(orders.getStringExtra(TaskWebActivity.Companion.getWEB_URL()).endsWith("2"));
    }
}
