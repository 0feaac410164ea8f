/*
 * Runs the settings, help and coin ledger screens of the account section against the rule's shop
 * server. row() finds rows by their visible title and waits for the list to fill first. The ledger
 * tests build on openLedger(), which gives the user one full page of ten rows plus two more for a
 * second page. They cover paging, refreshing, and requests made after the session has been
 * dropped.
 */
package com.belvitec.qjp.pelnovel.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.account.balance.MallTest;
import app.common.AccountHolder;
import app.pelnovel.listener.AppConfig;
import com.belvitec.qjp.pelnovel.MainActivity;
import com.belvitec.qjp.pelnovel.R;
import com.belvitec.qjp.pelnovel.ShopServerRule;
import com.belvitec.qjp.pelnovel.common.bean.AccountWalterItemData;
import com.belvitec.qjp.pelnovel.h5.TaskWebActivity;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    /**
     * Searches only the rows the RecyclerView has laid out, so the wanted row must be on screen.
     * It compares the whole title text and fails the test when nothing matches.
     */
    private static TextView row(RecyclerView list, int id, String title) {
        ShopServerRule.idleUntil(() -> list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            if (t != null && t.getText().toString().equals(title)) return t;
        }
        throw new AssertionError("no row " + title);
    }

    @Test
    public void settingsOpenThePagesAndTheVersionRowChecksForUpgrades() {
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The privacy row opens a web screen with this URL in its web_url extra. The agreement row
        // opens the task web screen.
        row(a.binding.recyclerView, R.id.setting_title, "隐私政策").performClick();
        assertEquals("http://help.app.example/page/blind_box", shadowOf(a).getNextStartedActivity().getStringExtra("web_url"));
        row(a.binding.recyclerView, R.id.setting_title, "用户协议").performClick();
        assertEquals(TaskWebActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // The version row asks the server for an upgrade. While a version is published a dialog
        // shows. Once that dialog is dismissed and the published version cleared, the same tap
        // toasts 已经是最新版本. The tests wait until getUpgradeChecking() turns false.
        TextView version = row(a.binding.recyclerView, R.id.setting_title, "当前版本");
        version.performClick();
        ShopServerRule.idleUntil(() -> !a.getUpgradeChecking());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        ShadowDialog.getLatestDialog().dismiss();
        shop.server.publishVersion(null);
        version.performClick();
        ShopServerRule.idleUntil(() -> !a.getUpgradeChecking());
        assertEquals("已经是最新版本", MallTest.toast());
    }

    @Test
    public void qaListsTheConfiguredQuestionsAndCopiesTheQqNumber() {
        // Starting the main screen loads the remote config. The help screen needs its qa_content
        // entry to list questions.
        Robolectric.buildActivity(MainActivity.class).setup();
        ShopServerRule.idleUntil(() -> AppConfig.INSTANCE.getConfig("qa_content") != null);
        QAActivity a = Robolectric.buildActivity(QAActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.qa_recyclerview);
        TextView q = row(list, R.id.settings_title, "多久发货？");
        TextView qq = a.findViewById(R.id.qa_contact);
        assertEquals("联系客服 QQ:612345789", qq.getText().toString());
        qq.performClick();
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("612345789", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** Signs phone in, rewards it 11 times (12 rows with the sign-up bonus) and opens its ledger on the first 10. */
    private QuBiDetailActivity openLedger(String phone) {
        shop.signIn(phone);
        for (int i = 1; i <= 11; i++) shop.server.reward(phone, i);
        QuBiDetailActivity a = Robolectric.buildActivity(QuBiDetailActivity.class).setup().get();
        // The first load is complete once ten rows, one page, are shown.
        ShopServerRule.idleUntil(() -> a.detailAdapter.getData().size() == 10);
        return a;
    }

    @Test
    public void coinLedgerPagesAndRefreshes() {
        QuBiDetailActivity a = openLedger("13800000030");
        // Rows run newest first: the top row is the last reward of 11. After page 2 arrives, row
        // index 11 is the 100-coin sign-up bonus.
        assertEquals(11, ((AccountWalterItemData) a.detailAdapter.getData().get(0)).getUpdateAmount());
        a.detailAdapter.getLoadMoreModule().loadMoreToLoading();
        ShopServerRule.idleUntil(() -> a.detailAdapter.getData().size() == 12);
        assertEquals(100, ((AccountWalterItemData) a.detailAdapter.getData().get(11)).getUpdateAmount());
        assertEquals(2, a.pageNum);

        // Refresh drops the loaded pages and starts over, back to ten rows and page 1.
        a.onRefresh();
        ShopServerRule.idleUntil(() -> a.detailAdapter.getData().size() == 10);
        assertEquals(1, a.pageNum);
    }

    @Test
    public void aFailedPageIsAskedForAgainAndAFailedRefreshStopsTheSpinner() {
        QuBiDetailActivity a = openLedger("13800000031");
        AccountHolder.account = null; // the session ends: the next requests answer 401
        // The spinner is switched on by hand, so the test can see the failed refresh switch it
        // off.
        a.binding.mSwipeRefreshLayout.setRefreshing(true);
        a.onRefresh();
        ShopServerRule.idleUntil(() -> !a.binding.mSwipeRefreshLayout.isRefreshing());
        // Loading more without a session ends in LoadMoreStatus.Fail instead of adding rows.
        a.detailAdapter.getLoadMoreModule().loadMoreToLoading();
        ShopServerRule.idleUntil(() -> a.detailAdapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.Fail);

        shop.signIn("13800000031");
        a.detailAdapter.getLoadMoreModule().loadMoreToLoading(); // the retry tap on the failed row
        // After signing in again, the retry still fetches page 2, so the failed request did not
        // advance pageNum: rows end at 12 and pageNum at 2.
        ShopServerRule.idleUntil(() -> a.detailAdapter.getData().size() == 12);
        assertEquals(2, a.pageNum);
    }
}
