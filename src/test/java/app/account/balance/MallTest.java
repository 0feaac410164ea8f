/*
 * Robolectric tests of the mall screens against a shop served by ShopServerRule. They cover the
 * mall tab with its coin label, category tabs and goods grid; the login gate on goods cards;
 * exchanging from the detail screen depending on the coin balance; and the list of boxes holding
 * one goods item. Tests reach views by id and public fields of fragments and activities. Before
 * asserting, they wait with ShopServerRule.idleUntil for data that loads asynchronously.
 */
package app.account.balance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import app.pelnovel.IntBox;
import com.belvitec.qjp.pelnovel.MainActivity;
import com.belvitec.qjp.pelnovel.R;
import com.belvitec.qjp.pelnovel.ShopServerRule;
import com.belvitec.qjp.pelnovel.detail.PelnoVelDetailActivity;
import com.belvitec.qjp.pelnovel.h5.TaskWebActivity;
import com.belvitec.qjp.pelnovel.mall.GoodsDetailActivity;
import com.belvitec.qjp.pelnovel.mall.GoodsInPelnoVelActivity;
import com.belvitec.qjp.pelnovel.me.LoginWxActivity;
import com.belvitec.qjp.pelnovel.widget.tablayout.SlidingTabLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MallTest {
    /**
     * A fresh shop for each test; signIn and server.reward change what the screens load.
     */
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    private MainActivity openMall() {
        // setup drives the activity to the resumed state; selecting the mall item in the bottom
        // bar then switches to the mall page.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottomBar)).setSelectedItemId(R.id.action_mall);
        return main;
    }

    /**
     * A signed-in user sees 100 coins, two category tabs named after the pager titles, and four
     * cards in the first category. Clicking the second tab shows its two cards, and an IntBox
     * event updates the label.
     */
    @Test
    public void mallShowsCoinsAndOneGoodsGridPerCategory() {
        shop.signIn("13800000001");
        MainActivity main = openMall();
        TextView coins = main.findViewById(R.id.empty_text);
        // Waits because the balance arrives asynchronously.
        ShopServerRule.idleUntil(() -> coins.getText().toString().equals("我的趣币:100"));
        SlidingTabLayout tabs = main.findViewById(R.id.tab_layout);
        // tabsContainer is read directly; it holds one TextView per pager page.
        ShopServerRule.idleUntil(() -> tabs.tabsContainer.getChildCount() == 2);
        assertEquals("热门兑换", ((TextView) tabs.tabsContainer.getChildAt(0)).getText().toString());
        assertEquals("话费充值", ((TextView) tabs.tabsContainer.getChildAt(1)).getText().toString());
        ShopServerRule.idleUntil(() -> cards(main).size() == 4);
        assertEquals("潮玩钥匙扣|趣币：1900", cards(main).get(0));

        // Clicking the second tab moves the pager, and cards then reads the grid of the newly
        // current page.
        tabs.tabsContainer.getChildAt(1).performClick();
        ShopServerRule.idleUntil(() -> cards(main).equals(List.of("10元话费充值|趣币：1000", "30元话费充值|趣币：3000")));

        // the label follows the coin event posted after a login or an exchange
        EventBus.getDefault().post(new IntBox(250));
        // There is no wait before this check, so the label must change during post itself.
        assertEquals("我的趣币:250", coins.getText().toString());
    }

    /** The text of the latest toast (the app's toasts carry their own view). */
    public static String toast() {
        // Returns null when no toast has been shown.
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        TextView v = t.getView().findViewById(R.id.textView);
        // Looks for R.id.textView first and then R.id.tv_msg, so toasts built with either id can
        // be read.
        return (v != null ? v : (TextView) t.getView().findViewById(R.id.tv_msg)).getText().toString();
    }

    private static MallFragment mall(MainActivity main) {
        // MallFragment sits one level down, as a child fragment of a top-level fragment; null
        // while it is not attached.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            for (Fragment c : f.getChildFragmentManager().getFragments()) if (c instanceof MallFragment) return (MallFragment) c;
        }
        return null;
    }

    /** The cards of the shown category as "title|coins". */
    private static List<String> cards(MainActivity main) {
        List<String> out = new ArrayList<>();
        MallFragment mall = mall(main);
        // An empty list while the mall or its pages are not ready keeps idleUntil waiting.
        if (mall == null || mall.fragments.isEmpty()) return out;
        // The pager's current item picks the page fragment, so the result follows tab clicks.
        RecyclerView grid = ((GoodsListFragment) mall.fragments.get(mall.binding.viewPager.getCurrentItem())).binding.pullList.recyclerView;
        // Only cards laid out in the RecyclerView are read, not every item in its adapter.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View card = grid.getChildAt(i);
            out.add(((TextView) card.findViewById(R.id.title)).getText() + "|" + ((TextView) card.findViewById(R.id.goods_amount)).getText());
        }
        return out;
    }

    private static View firstCard(MainActivity main) {
        ShopServerRule.idleUntil(() -> !cards(main).isEmpty());
        // Always uses the first category's page, index 0, whatever page is current.
        return ((GoodsListFragment) mall(main).fragments.get(0)).binding.pullList.recyclerView.getChildAt(0);
    }

    /**
     * Clicking a card before sign-in opens LoginWxActivity. After signIn, the same card opens
     * GoodsDetailActivity with goods id 105 in the godId extra.
     */
    @Test
    public void aGoodsCardOpensTheDetailWhenLoggedInAndTheLoginScreenWhenNot() {
        MainActivity main = openMall();
        firstCard(main).performClick();
        assertEquals(LoginWxActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Signs in partway through the test; the second firstCard call waits for cards again.
        shop.signIn("13800000002");
        firstCard(main).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(105, next.getIntExtra("godId", 0));
    }

    private GoodsDetailActivity detail(int goodsId) {
        // godId is the same extra that a card click sets.
        Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("godId", goodsId);
        return Robolectric.buildActivity(GoodsDetailActivity.class, i).setup().get();
    }

    /**
     * A user with 100 coins cannot exchange the 1900-coin goods: a toast appears and no activity
     * starts. After a 5000-coin reward the balance reads 5100, and the exchange button opens
     * TaskWebActivity on the checkout page for goods 105.
     */
    @Test
    public void goodsDetailExchangesWhenCoinsCoverThePriceAndRefusesWhenShort() {
        shop.signIn("13800000003");
        GoodsDetailActivity short_ = detail(105);
        ShopServerRule.idleUntil(() -> "潮玩钥匙扣".contentEquals(short_.binding.tipText.getText()));
        assertEquals("1900", short_.binding.moreText.getText().toString());
        // Only the freight label's prefix is checked.
        assertTrue(short_.binding.hintText.getText().toString().startsWith("运费："));
        ShopServerRule.idleUntil(() -> short_.binding.recyclerView.getAdapter() != null && short_.binding.recyclerView.getAdapter().getItemCount() > 0);
        // The balance shows in emptyText and is 100 for this new user.
        ShopServerRule.idleUntil(() -> "100".contentEquals(short_.binding.emptyText.getText()));
        // searchLayout serves as the exchange button on this screen.
        short_.binding.searchLayout.performClick();
        assertEquals("对不起，趣币不足", toast());
        // Refusing means no screen is started.
        assertEquals(null, shadowOf(short_).getNextStartedActivity());

        // Adds 5000 coins on the server side. A new detail activity is built so the balance is
        // fetched again, giving 100 + 5000 = 5100.
        shop.server.reward("13800000003", 5000);
        GoodsDetailActivity rich = detail(105);
        ShopServerRule.idleUntil(() -> "5100".contentEquals(rich.binding.emptyText.getText()) && rich.binding.tipText.getText().length() > 0);
        rich.binding.searchLayout.performClick();
        Intent web = shadowOf(rich).getNextStartedActivity();
        assertEquals(TaskWebActivity.class.getName(), web.getComponent().getClassName());
        // Only the ending of the URL is checked.
        assertTrue(web.getStringExtra("web_url").endsWith("orderCheckout?goodsId=105"));
    }

    /**
     * Goods 204 is held by a single box, and tapping its row opens the box detail with boxId 2 and
     * from set to "3".
     */
    @Test
    public void goodsInBoxListsTheBoxesHoldingItAndARowOpensTheBox() {
        Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), GoodsInPelnoVelActivity.class).putExtra("godId", 204);
        GoodsInPelnoVelActivity a = Robolectric.buildActivity(GoodsInPelnoVelActivity.class, i).setup().get();
        // Waits on the adapter's data, which arrives before the row views exist.
        ShopServerRule.idleUntil(() -> a.goodsInPelnoVelListAdapter.getData().size() == 1);
        assertEquals("数码好物盲盒", a.goodsInPelnoVelListAdapter.getData().get(0).getTitle());
        RecyclerView list = a.binding.refreshRecyclerView.recyclerView;
        // Rows are laid out after the data arrives, so a second wait is needed before clicking.
        ShopServerRule.idleUntil(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PelnoVelDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("boxId", 0));
        assertEquals("3", next.getStringExtra("from"));
    }
}
