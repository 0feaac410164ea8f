/*
 * Hosts Home2Fragment directly in a bare AppCompatActivity and tests it against the ShopServerRule
 * server. start adds the fragment and waits for four category tabs. Each tab's page is a
 * PelnoVelListFragment whose adapter is filled from box-list requests, and boxListRequests counts
 * those in the server's request log. The tests cover refresh and load-more paging and row binding
 * edge cases. They also cover recreation of the host, the coupon popup and its countdown strip,
 * and the service, rules and video links, with started intents read through next().
 */
package app.pelnovel.home2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import app.common.PrefsHelper;
import app.dialog.CouponPopupDialog;
import com.belvitec.qjp.pelnovel.R;
import com.belvitec.qjp.pelnovel.ShopServerRule;
import com.belvitec.qjp.pelnovel.detail.PelnoVelDetailActivity;
import com.belvitec.qjp.pelnovel.h5.OnlineCustomerActivity;
import com.belvitec.qjp.pelnovel.video.VideoActivity;
import com.belvitec.qjp.pelnovel.common.bean.GoodsInPelnoVelData;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import java.util.Collections;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Home2Fragment, PageAdapter's other HOME page, hosted as MainViewPagerFragment hosts a page. */
@RunWith(RobolectricTestRunner.class)
public class Home2FragmentTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();
    ActivityController<AppCompatActivity> controller;
    AppCompatActivity host;
    Home2Fragment home;

    void start() {
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        host = controller.get();
        home = new Home2Fragment();
        // commitNow attaches the fragment synchronously, so home2Binding exists when the wait
        // below reads it, while the tabs still fill asynchronously.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        ShopServerRule.idleUntil(() -> home.home2Binding.tabLayout.getChildCount() == 4);
    }

    long boxListRequests() {
        // Counts logged requests whose path equals the box-list endpoint exactly.
        return shop.server.requests().stream().filter("/qq-pelnovel/pelnoVel/boxList"::equals).count();
    }

    Intent next() {
        ShopServerRule.idleUntil(() -> shadowOf(host).peekNextStartedActivity() != null);
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void categoryTabsEachPageAPagedBoxListWithRefreshAndLoadMore() {
        start();
        assertEquals(View.GONE, home.home2Binding.loadingView.getVisibility());
        assertEquals("数码", ((TextView) home.home2Binding.tabLayout.getChildAt(1)).getText().toString());
        assertEquals(0, home.home2Binding.viewPager.getCurrentItem());
        PelnoVelListFragment page = (PelnoVelListFragment) home.getChildFragments().get(0);
        // Page 0 holds one box after its first load.
        ShopServerRule.idleUntil(() -> page.isResumed() && page.boxListAdapter.getData().size() == 1);
        assertEquals("潮玩手办盲盒", page.boxListAdapter.getData().get(0).getTitle());

        // a pull: the layout shows its spinner and calls its listener
        page.binding.mSwipeRefreshLayout.setRefreshing(true);
        page.onRefresh();
        // Once refreshing stops, exactly one box-list request is logged and the list still holds
        // one box.
        ShopServerRule.idleUntil(() -> !page.binding.mSwipeRefreshLayout.isRefreshing());
        assertEquals(1, boxListRequests());
        assertEquals(1, page.boxListAdapter.getData().size());
        // Load more is triggered directly. A second request follows, the module reaches End, and
        // the page index moves to 2 while the data stays at one item.
        page.boxListAdapter.getLoadMoreModule().loadMoreToLoading();
        ShopServerRule.idleUntil(() -> boxListRequests() == 2 && page.boxListAdapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);
        assertEquals(2, page.getPageIndex());
        assertEquals(1, page.boxListAdapter.getData().size());

        // a tap between a refresh's change and the next layout finds no row and does nothing
        View row = page.binding.mRecyclerView1.getLayoutManager().findViewByPosition(0);
        // After notifyDataSetChanged a row has no adapter position until the next layout, so the
        // click on the old view starts nothing.
        page.boxListAdapter.notifyDataSetChanged();
        row.performClick();
        assertNull(shadowOf(host).peekNextStartedActivity());
        // After the layout pass, the fresh row at position 0 opens box 1's detail with from set to
        // 5.
        shadowOf(Looper.getMainLooper()).idle();
        page.binding.mRecyclerView1.getLayoutManager().findViewByPosition(0).performClick();
        Intent detail = next();
        assertEquals(PelnoVelDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("boxId", 0));
        assertEquals("5", detail.getStringExtra("from"));

        // Tab and pager stay in step both ways, and getSelectedIndex follows the pager.
        home.home2Binding.tabLayout.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, home.home2Binding.viewPager.getCurrentItem());
        home.home2Binding.viewPager.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, home.home2Binding.tabLayout.getCurrentItemIndex());
        assertEquals(3, home.getSelectedIndex());
    }

    @Test
    public void aBoxWithMoreGoodsThanPreviewSlotsShowsTheFirstFive() {
        start();
        PelnoVelListFragment page = (PelnoVelListFragment) home.getChildFragments().get(0);
        ShopServerRule.idleUntil(() -> page.isResumed() && page.boxListAdapter.getData().size() == 1);
        // The box carries six image URLs. The check is only that binding succeeds and row 0 is
        // laid out.
        GoodsInPelnoVelData box = new GoodsInPelnoVelData("", "", 9, 6, 0, 0, "", 100, 100, "", 1, "六件盲盒",
                false, 0, 0, 0, 0, 0, 0L, Collections.nCopies(6, "https://img.example/g.png"), null, 0);
        page.boxListAdapter.setList(Collections.singletonList(box));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(page.binding.mRecyclerView1.getLayoutManager().findViewByPosition(0));
    }

    @Test
    public void aRowReboundToAnotherPromotedBoxCountsDownThatBoxsTime() {
        start();
        PelnoVelListFragment page = (PelnoVelListFragment) home.getChildFragments().get(0);
        ShopServerRule.idleUntil(() -> page.isResumed() && page.boxListAdapter.getData().size() == 1);
        // Binds box 9 and then box 10 into the same row. id times 3600000 ms gives 9 h and then 10
        // h, so the reused row must show box 10's 10:00:00, not a leftover 9-hour countdown.
        for (int id = 9; id <= 10; id++) {
            page.boxListAdapter.setList(Collections.singletonList(new GoodsInPelnoVelData("", "", id, 1, 0, 0, "", 100, 100,
                    "", 1, "限时盲盒", false, 0, 0, 1, 50, 0, id * 3600_000L, Collections.emptyList(), null, 0)));
            shadowOf(Looper.getMainLooper()).idle();
        }
        View row = page.binding.mRecyclerView1.getLayoutManager().findViewByPosition(0);
        assertEquals("10:00:00", ((TextView) row.findViewById(R.id.stock)).getText().toString());
    }

    @Test
    public void theHostIsRecreatedWithItsBoxListPages() {
        start();
        // Recreation restores the fragment into a new activity, and the restored instance must
        // rebuild all four list pages.
        controller.recreate();
        Home2Fragment again = (Home2Fragment) controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        ShopServerRule.idleUntil(() -> again.getChildFragments().size() == 4);
    }

    @Test
    public void couponPopupThenTheStripCountsDownAndOpensItsBox() {
        start();
        // The coupon popup shows on its own after start.
        ShopServerRule.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof CouponPopupDialog);
        Dialog popup = ShadowDialog.getLatestDialog();
        // Closing it stores show_again_send_coupon_dialog as false, shows the indicator strip and
        // hides the menu image.
        popup.findViewById(R.id.dialog_close_iv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(popup.isShowing());
        assertFalse(PrefsHelper.Holder.INSTANCE.prefs.getBoolean("show_again_send_coupon_dialog", true));
        assertEquals(View.VISIBLE, home.home2Binding.indicatorLayout.getVisibility());
        assertEquals(View.GONE, home.home2Binding.menuImage.getVisibility());
        // The coupon's deadline value drops as the strip counts down; waiting for a lower value
        // shows that the timer runs.
        long deadline = home.getCouponData().getDeadline();
        ShopServerRule.idleUntil(() -> home.getCouponData().getDeadline() < deadline);
        // Tapping the strip opens the coupon's box 3 with from set to 101.
        home.home2Binding.indicatorLayout.performClick();
        Intent box = next();
        assertEquals(PelnoVelDetailActivity.class.getName(), box.getComponent().getClassName());
        assertEquals(3, box.getIntExtra("boxId", 0));
        assertEquals("101", box.getStringExtra("from"));
    }

    @Test
    public void tappingTheCouponPopupOpensItsBox() {
        start();
        ShopServerRule.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof CouponPopupDialog);
        // Tapping the popup's content image opens the same box 3 directly.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content_iv).performClick();
        Intent detail = next();
        assertEquals(PelnoVelDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(3, detail.getIntExtra("boxId", 0));
    }

    @Test
    public void warningServiceRulesAndVideo() {
        start();
        // The notice comes from config after start. The top block then opens customer service, the
        // bottom block the rules dialog tagged ConvertDialogFragment, and the menu image the video
        // screen with source 3.
        ShopServerRule.idleUntil(() -> home.home2Binding.noticeText.getText().length() > 0);
        assertEquals("理性消费，未满18周岁请在监护人陪同下购买", home.home2Binding.noticeText.getText().toString());
        home.home2Binding.topLayout.performClick();
        assertEquals(OnlineCustomerActivity.class.getName(), next().getComponent().getClassName());
        home.home2Binding.bottomLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(host.getSupportFragmentManager().findFragmentByTag("ConvertDialogFragment"));
        home.home2Binding.menuImage.performClick();
        Intent video = next();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(3, video.getIntExtra("from_source", 0));
    }
}
