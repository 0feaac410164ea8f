/*
 * Tests PelnoVelHomeFragment, the HOME page of MainActivity, against the ShopServerRule server.
 * start builds the activity, takes the fragment tagged f0 from the container fragment's children,
 * and waits until four box tabs and the open button's goods are bound. The tests then drive the
 * tabs, view pager, open button, goods pages, rules dialog, danmaku view, station pushes, new-user
 * gift flow and service links, and read started intents through next(). AppState.INSTANCE is
 * shared across tests, so its current page is set back to HOME before each one.
 */
package app.pelnovel.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.common.GsonUtils;
import app.common.PrefsHelper;
import app.dialog.DiscountCouponDialog;
import app.dialog.NewUserCouponDialog;
import app.dialog.NewUserGiftDialog;
import app.pelnovel.AppState;
import app.pelnovel.ui.PopupShowConsumer;
import com.belvitec.qjp.pelnovel.common.bean.PelnoVelHome;
import com.belvitec.qjp.pelnovel.common.bean.Popup4NewData;
import com.belvitec.qjp.pelnovel.MainActivity;
import com.belvitec.qjp.pelnovel.PageEnum;
import com.belvitec.qjp.pelnovel.R;
import com.belvitec.qjp.pelnovel.ShopServerRule;
import com.belvitec.qjp.pelnovel.detail.PelnoVelDetailActivity;
import com.belvitec.qjp.pelnovel.h5.OnlineCustomerActivity;
import com.belvitec.qjp.pelnovel.h5.TaskWebActivity;
import com.belvitec.qjp.pelnovel.order.OrderPrepayActivity;
import com.belvitec.qjp.pelnovel.service.StationPushView;
import com.belvitec.qjp.pelnovel.video.VideoActivity;
import java.time.Duration;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PelnoVelHomeFragmentTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();
    /**
     * Both fields are set by start() and stay null until a test calls it.
     */
    MainActivity main;
    PelnoVelHomeFragment home;

    @Before
    public void reset() {
        AppState.INSTANCE.getCurrentPage().setValue(PageEnum.HOME_PAGE);
    }

    /** MainActivity's HOME page, with its boxes loaded. */
    void start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container_view);
        // ViewPager2's FragmentStateAdapter tags each page "f" plus its item id, so f0 is the
        // first page of the host's pager.
        home = (PelnoVelHomeFragment) host.getChildFragmentManager().findFragmentByTag("f0");
        // Boxes arrive asynchronously; four tabs plus goods on the open button mean the box list
        // has been applied.
        ShopServerRule.idleUntil(() -> home.binding.tabLayout.getChildCount() == 4 && home.binding.openButton.getGoods() != null);
    }

    String tab(int i) {
        return ((TextView) home.binding.tabLayout.getChildAt(i)).getText().toString();
    }

    /** The open button takes one tap per 500 ms. */
    void tapOpen() throws InterruptedException {
        // 510 ms clears the 500 ms guard, so this click is not swallowed as a repeat of the
        // previous one.
        Thread.sleep(510);
        home.binding.openButton.performClick();
    }

    Intent next() {
        // Peeks first so waiting does not consume the intent; getNextStartedActivity then takes it
        // off the queue.
        ShopServerRule.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void loadsTheBoxesIntoTabsAndPagesWithPricesAndCoupon() {
        shop.signIn("13800000000");
        start();
        assertEquals("潮玩手办盲盒", tab(0));
        assertEquals("零食大礼包盲盒", tab(3));
        assertEquals(4, home.binding.viewPager.getAdapter().getItemCount());
        // The second box, index 1, starts selected, so the open button holds goods 2 priced at
        // ¥99.
        assertEquals(1, home.binding.viewPager.getCurrentItem());
        assertEquals(1, home.binding.tabLayout.getCurrentItemIndex());
        assertEquals(2, home.binding.openButton.getGoods().getId());
        assertEquals("¥99", home.binding.priceText.getText().toString());
        // For box 2 the count text is hidden, and the signed-in user sees the coupon saving in the
        // footer.
        assertEquals(View.GONE, home.binding.countText.getVisibility());
        assertEquals("您有优惠券，使用后可优惠10元", home.binding.footerText.getText().toString());
        assertEquals(View.GONE, home.binding.loadingView.getVisibility());
        // The pager creates page f3 lazily; once it exists, its goods id 4 confirms that position
        // 3 maps to box 4.
        ShopServerRule.idleUntil(() -> home.getChildFragmentManager().findFragmentByTag("f3") != null);
        assertEquals(4, ((PelnoVelGoodsFragment) home.getChildFragmentManager().findFragmentByTag("f3")).getGoodsItem().getId());
        // A forced reload shows the loading view at once, and after the data returns the selected
        // page is still 1.
        home.fetchBoxList(true);
        assertEquals(View.VISIBLE, home.binding.loadingView.getVisibility());
        ShopServerRule.idleUntil(() -> home.binding.loadingView.getVisibility() == View.GONE);
        assertEquals(1, home.binding.viewPager.getCurrentItem());
    }

    @Test
    public void aReloadWithFewerBoxesSelectsTheLastThere() {
        start();
        // Feeds a one-box home straight to the consumer without the network. Index 1 no longer
        // exists, so the selection falls to the last index, 0, which is box 1.
        new HomeDataConsumer(home, false).accept(new PelnoVelHome(0, 0, home.getPelnoVelHome().getList().subList(0, 1)));
        assertEquals(1, home.binding.tabLayout.getChildCount());
        assertEquals(1, home.binding.openButton.getGoods().getId());
    }

    @Test
    public void tabTapAndSwipeSelectTheBox() {
        start();
        // Tab 2 moves the pager to page 2 and binds box 3: price ¥49, original ¥59 struck through,
        // and the notice shown.
        home.binding.tabLayout.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, home.binding.viewPager.getCurrentItem());
        assertEquals(3, home.binding.openButton.getGoods().getId());
        assertEquals("¥49", home.binding.priceText.getText().toString());
        assertEquals("¥59", home.binding.countText.getText().toString());
        assertTrue((home.binding.countText.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals(View.VISIBLE, home.binding.noticeText.getVisibility());
        // Moving the pager without smooth scrolling syncs the tab back to 3 and binds box 4: price
        // ¥0 against an original ¥19.90.
        home.binding.viewPager.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, home.binding.tabLayout.getCurrentItemIndex());
        assertEquals(4, home.binding.openButton.getGoods().getId());
        assertEquals("¥19.90", home.binding.countText.getText().toString());
        assertEquals("¥0", home.binding.priceText.getText().toString());
    }

    @Test
    public void openButtonGoesToDetailPrepayOrDiscountDialog() throws Exception {
        start();
        // The first tap, with no prefs flags set, opens the detail screen for box 2 with from set
        // to 1.
        home.binding.openButton.performClick();
        Intent detail = next();
        assertEquals(PelnoVelDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("boxId", 0));
        assertEquals("1", detail.getStringExtra("from"));

        // Marks boxes 2 and 4 in prefs under keys made of boxId plus the id. With box 2 marked,
        // the next tap shows the discount coupon dialog instead of the detail screen.
        PrefsHelper.Holder.INSTANCE.prefs.edit().putBoolean("boxId2", true).putBoolean("boxId4", true).commit();
        tapOpen();
        ShopServerRule.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof DiscountCouponDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Box 4, also marked, goes to the prepay screen with even_num 1 instead.
        home.binding.tabLayout.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tapOpen();
        Intent prepay = next();
        assertEquals(OrderPrepayActivity.class.getName(), prepay.getComponent().getClassName());
        assertEquals(4, prepay.getIntExtra("boxId", 0));
        assertEquals(1, prepay.getIntExtra("even_num", 0));
    }

    @Test
    public void goodsPageOpensTheDetail() {
        start();
        ShopServerRule.idleUntil(() -> home.getChildFragmentManager().findFragmentByTag("f1") != null);
        PelnoVelGoodsFragment page = (PelnoVelGoodsFragment) home.getChildFragmentManager().findFragmentByTag("f1");
        // Tapping the image on page f1 (box 2) opens the same detail screen, but with from set to
        // 2 rather than the open button's 1.
        page.binding.imageView1.performClick();
        Intent detail = next();
        assertEquals(PelnoVelDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("boxId", 0));
        assertEquals("2", detail.getStringExtra("from"));
    }

    @Test
    public void rulesDialogListsTheConfiguredRules() {
        start();
        // The rules dialog fills its rows from the rule_content_new config, so the test first
        // waits for that config to arrive.
        ShopServerRule.idleUntil(() -> app.pelnovel.listener.AppConfig.INSTANCE.getConfig("rule_content_new") != null);
        home.binding.giftImage.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog sits in the activity's fragment manager, not the home fragment's, under the
        // tag ConvertDialogFragment, and lists three rules.
        DialogFragment rules = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("ConvertDialogFragment");
        RecyclerView list = rules.getDialog().findViewById(R.id.rv_rule);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("1. 盲盒说明", ((TextView) list.getLayoutManager().findViewByPosition(0).findViewById(R.id.title)).getText().toString());
        rules.getDialog().findViewById(R.id.btn_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("ConvertDialogFragment"));
    }

    @Test
    public void winnersOfTheBoxScrollAcrossTheDanmakuView() {
        start();
        java.util.List<String> shown = new java.util.ArrayList<>(), gone = new java.util.ArrayList<>();
        // Records each item's text as the danmaku view adds and removes it, so both order and
        // scroll-out can be checked.
        home.binding.danmuView.setOnHierarchyChangeListener(new android.view.ViewGroup.OnHierarchyChangeListener() {
            public void onChildViewAdded(View p, View c) { shown.add(((app.widget.ComplexItemView) c).getTvContent().getText().toString()); }
            public void onChildViewRemoved(View p, View c) { gone.add(((app.widget.ComplexItemView) c).getTvContent().getText().toString()); }
        });
        home.binding.tabLayout.getChildAt(0).performClick();
        // box 2's winners may still be queued; box 1's follow, newest first, each scrolled out
        ShopServerRule.idleUntil(() -> gone.contains("小**抽中了"));
        // Box 1's two winners are added one right after the other, so their indexes differ by
        // exactly 1, and both are later removed.
        assertEquals(shown.indexOf("阿**抽中了") + 1, shown.indexOf("小**抽中了"));
        assertTrue(gone.contains("阿**抽中了"));
    }

    @Test
    public void stationPushesShowInTurnAndATapOpensTheOrders() {
        shop.signIn("13800000000");
        start();
        StationPushView push = home.binding.stationPushView;
        // Waits for the first push to be fully shown, at alpha 1.
        ShopServerRule.idleUntil(() -> push.getStationPushData() != null && push.getAlpha() == 1f);
        // a fresh round, as onFirstVisible starts it; push 3 has expired
        push.getHideHandler().removeCallbacksAndMessages(null);
        push.getPushMsgList().clear();
        push.loadAndShowPush();
        // After the fetch, push 1 is shown and push 2 waits in the queue.
        ShopServerRule.idleUntil(() -> push.getPushMsgList().size() == 1 && push.getAlpha() == 1f);
        assertEquals(1, push.getStationPushData().getId());
        assertEquals(View.VISIBLE, push.getVisibility());
        // Push 1 is still up at 4.5 s and gives way to push 2 by 5.5 s, which empties the queue.
        // Each push therefore shows for between 4.5 and 5.5 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4500));
        assertEquals(1, push.getStationPushData().getId());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(2, push.getStationPushData().getId());
        assertTrue(push.getPushMsgList().isEmpty());
        // after the last one the list is fetched again and the unexpired pushes come round once more
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000));
        // After the refetch push 1 comes round again; tapping it opens the orders web page and
        // logs event 102.
        ShopServerRule.idleUntil(() -> push.getStationPushData().getId() == 1);
        push.performClick();
        Intent orders = next();
        assertEquals(TaskWebActivity.class.getName(), orders.getComponent().getClassName());
        ShopServerRule.idleUntil(() -> shop.server.events().toString().contains("\"102\""));
    }

    @Test
    public void newUserGiftDialogThenCouponThenFloatIconAndPopAlert() throws Exception {
        start();
        String answer;
        // Reads the server's root address directly, outside the API client, and unwraps its data
        // field into Popup4NewData.
        try (java.io.InputStream in = new java.net.URL(shop.server.baseUrl() + "/").openStream()) {
            answer = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
        Popup4NewData popup = GsonUtils.gson.fromJson(GsonUtils.gson.fromJson(answer, com.google.gson.JsonObject.class).get("data"), Popup4NewData.class);
        // the upgrade observer and the icon ask for it with @GET(""), a hidden address: hand the answer over as they do
        new PopupShowConsumer(main).accept(popup);
        shadowOf(Looper.getMainLooper()).idle();
        // Showing the gift dialog sets new_user_gift_shown. Tapping cell 4 of the 9 opens the
        // gift, sets new_user_gift_open and selects a coupon worth 10.
        NewUserGiftDialog gift = (NewUserGiftDialog) ShadowDialog.getLatestDialog();
        assertTrue(PrefsHelper.Holder.INSTANCE.prefs.getBoolean("new_user_gift_shown", false));
        RecyclerView grid = gift.findViewById(R.id.newUserGiftRecyclerView);
        assertEquals(9, grid.getAdapter().getItemCount());
        grid.getLayoutManager().findViewByPosition(4).performClick();
        assertTrue(PrefsHelper.Holder.INSTANCE.prefs.getBoolean("new_user_gift_open", false));
        assertEquals(10, gift.getSelectedCoupon().getPrice());
        // The gift dialog closes itself and a NewUserCouponDialog follows, showing the selected
        // 10.
        ShopServerRule.idleUntil(() -> !gift.isShowing());
        Dialog coupon = ShadowDialog.getLatestDialog();
        assertTrue(coupon instanceof NewUserCouponDialog);
        assertEquals("10", ((TextView) coupon.findViewById(R.id.couponContentTextView)).getText().toString());

        // With the open flag cleared, a login event shows the float icon, whose timer then reads
        // under 24 hours (23:59:..).
        PrefsHelper.Holder.INSTANCE.prefs.edit().putBoolean("new_user_gift_open", false).commit();
        AppState.INSTANCE.setLoginState(true);
        assertEquals(View.VISIBLE, home.binding.giftIconView.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.binding.giftIconView.getMTvTime().getText().toString().startsWith("23:59:"));
        // Once the gift is marked opened, tapping the icon shows a different coupon dialog with
        // 9.9, and a further login event hides the icon.
        PrefsHelper.Holder.INSTANCE.prefs.edit().putBoolean("new_user_gift_open", true).commit();
        home.binding.giftIconView.performClick();
        ShopServerRule.idleUntil(() -> ShadowDialog.getLatestDialog() != coupon);
        assertEquals("9.9", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.couponContentTextView)).getText().toString());
        AppState.INSTANCE.setLoginState(true);
        assertEquals(View.GONE, home.binding.giftIconView.getVisibility());
    }

    @Test
    public void warningNoticeFromConfig() {
        start();
        // The warning text comes from config after start, so the test waits until it is non-empty.
        ShopServerRule.idleUntil(() -> home.binding.titleText.getText().length() > 0);
        assertEquals("开出的商品可在仓库申请发货或回收为趣币", home.binding.titleText.getText().toString());
        assertEquals(View.VISIBLE, home.binding.bottomLayout.getVisibility());
    }

    @Test
    public void serviceAndVideoBlocks() {
        start();
        // The left block opens customer service; the right block opens the video screen with
        // source 1 for the selected box 2.
        home.binding.leftLayout.performClick();
        assertEquals(OnlineCustomerActivity.class.getName(), next().getComponent().getClassName());
        home.binding.rightLayout.performClick();
        Intent video = next();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(1, video.getIntExtra("from_source", 0));
        assertEquals(2, video.getIntExtra("from_box", 0));
        // Building VideoActivity from that intent checks that it reads from_box and inflates its
        // player view.
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class, video).setup().get();
        assertEquals(2, activity.getFromBox());
        assertNotNull(activity.findViewById(R.id.videoPlayer));
    }
}
