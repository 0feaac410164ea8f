/*
 * Shows BoxDetailFragment in a bare FragmentActivity and checks its web view. The view loads the
 * goods detail page for id 101 with a QJP user-agent suffix, and its loading view hides once the
 * page finishes. The bridge answers getauthinfo with the signed-in token. Scrolling sends event
 * 113 with ShowType 1, and the close button removes the fragment.
 */
package app.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import app.pelnovel.listener.AppGlobals;
import com.belvitec.jsnative.widget.X5WebView;
import com.belvitec.qjp.pelnovel.R;
import com.belvitec.qjp.pelnovel.ShopServerRule;
import com.belvitec.qjp.pelnovel.common.bean.GoodsItemData;
import com.belvitec.qjp.pelnovel.h5.H5Page;
import com.google.gson.Gson;
import com.inno.innosecure.InnoSecureMain;
import androidx.fragment.app.FragmentActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BoxDetailFragmentTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    @Test
    public void showsTheGoodsPageWithItsBridgeAndReportsTheFirstScroll() {
        AppGlobals.innoSecure = new InnoSecureMain();
        String token = shop.signIn("13800000020").getAuthToken();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Only id, title and hasDetail are given; every other GoodsItemData field keeps Gson's
        // default.
        GoodsItemData goods = new Gson().fromJson("{\"id\":101,\"title\":\"星空限定款手办\",\"hasDetail\":1}", GoodsItemData.class);
        BoxDetailFragment sheet = new BoxDetailFragment(host, goods, 1);
        sheet.show(host.getSupportFragmentManager());
        // Runs pending main-looper work so the dialog and its web view exist before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        H5Page page = new H5Page((X5WebView) sheet.getDialog().findViewById(R.id.fragment_web));
        assertTrue(shadowOf(page.view).getLastLoadedUrl().endsWith("/hey-mystery-box/detail?id=101"));
        assertTrue(page.view.getSettings().getUserAgentString().endsWith("QJP"));
        assertTrue(sheet.getLoadingView().getVisibility() == View.VISIBLE);
        // Robolectric loads no real pages, so the test calls the client's onPageFinished itself to
        // end the loading state.
        shadowOf(page.view).getWebViewClient().onPageFinished(page.view, shadowOf(page.view).getLastLoadedUrl());
        assertTrue(sheet.getLoadingView().getVisibility() != View.VISIBLE);

        page.call("getauthinfo", "{}", "d1");
        // The bridge answer echoes the call id d1 and the command, with the auth token as its
        // data.
        assertTrue(page.answer().endsWith("\"clientcallid\":\"d1\",\"cmd\":\"getauthinfo\",\"data\":\"" + token + "\"}"));

        // Two scroll steps, to 300 and then to 600; after them the server must log event 113 with
        // ShowType 1, and goodsShowReported must be set.
        page.view.scrollTo(0, 300);
        page.view.scrollTo(0, 600);
        ShopServerRule.idleUntil(() -> shop.server.events().toString().contains("\"event\":\"113\""));
        assertTrue(shop.server.events().toString().matches(".*\"event\":\"113\".*\"ShowType\":1.*"));
        assertTrue(sheet.goodsShowReported);

        sheet.getDialog().findViewById(R.id.close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isAdded());
    }
}
