/*
 * Checks the balance withdrawal screen after a purchase made directly on the test server.
 * boughtAFullReturnBox posts an order for box 4 over HTTP and marks it paid, which gives the user
 * a 19.90 balance split into three withdrawal steps. The test then withdraws the first step
 * through CashInputDialog. Afterwards it checks the reloaded screen and the withdraw record the
 * server keeps for the user.
 */
package com.belvitec.qjp.pelnovel.cash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.account.balance.MallTest;
import app.dialog.CashInputDialog;
import com.belvitec.qjp.pelnovel.R;
import com.belvitec.qjp.pelnovel.ShopServerRule;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BalanceCashTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    /** The user bought the full-return box (id 4, 19.90) earlier: an order submitted and paid. */
    private void boughtAFullReturnBox(String token) throws Exception {
        // The order bypasses the app and goes over a plain HttpURLConnection, authenticated only
        // by the Auth-Token header.
        HttpURLConnection c = (HttpURLConnection) new URL(shop.server.baseUrl() + "/qq-pelnovel/order/submit").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Auth-Token", token);
        try (OutputStream out = c.getOutputStream()) {
            // One unit of box 4, with no coins spent, payType 1 and couponType 1.
            out.write("{\"id\":4,\"num\":1,\"coinCost\":0,\"payType\":1,\"couponType\":1}".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        // The phone number is fixed here, so the token passed in must belong to that same user.
        // The first entry in orders must also be the order just submitted.
        List<Map<String, Object>> orders = (List<Map<String, Object>>) shop.server.user("13800000040").get("orders");
        assertTrue(shop.server.markPaid(((Number) orders.get(0).get("id")).longValue()));
    }

    private static TextView button(RecyclerView list, int position) {
        // getChildAt takes the laid-out child index. It matches the adapter position only while
        // all rows are on screen, which the wait for three children provides.
        return list.getChildAt(position).findViewById(R.id.btn);
    }

    @Test
    public void aReachedStepIsWithdrawnAndTheBalanceReloads() throws Exception {
        boughtAFullReturnBox(shop.signIn("13800000040").getAuthToken());
        BalanceCashActivity a = Robolectric.buildActivity(BalanceCashActivity.class).setup().get();
        RecyclerView list = a.binding.recyclerView;
        ShopServerRule.idleUntil(() -> list.getChildCount() == 3);
        assertTrue(a.binding.subtitleText.getText().toString().contains("19.90"));
        assertEquals("去提现", button(list, 0).getText().toString());
        assertEquals("可提现", button(list, 1).getText().toString());
        // Only the selected step, position 0, opens the input dialog. The second step is labelled
        // withdrawable but is not selected, so clicking it shows nothing.
        assertEquals(0, a.mAdapter.getSelectedPosition());

        button(list, 1).performClick();
        assertFalse(ShadowDialog.getLatestDialog() instanceof CashInputDialog);
        button(list, 0).performClick();
        CashInputDialog dialog = (CashInputDialog) ShadowDialog.getLatestDialog();
        // The first step's amount is 5.
        assertEquals("5", dialog.getBinding().priceText.getText().toString());
        dialog.getBinding().accountEdit.setText("pay@example.com");
        dialog.getBinding().nameEdit.setText("张三");
        dialog.getBinding().submitText.performClick();
        ShopServerRule.idleUntil(() -> !dialog.isShowing());
        // After the dialog closes the screen reloads. The first step takes the withdrawn label and
        // the balance drops from 19.90 to 14.90 (19.90 − 5).
        ShopServerRule.idleUntil(() -> "已提现".contentEquals(button(list, 0).getText()));
        assertTrue(a.binding.subtitleText.getText().toString().contains("14.90"));
        Map<String, Object> withdraw = ((List<Map<String, Object>>) shop.server.user("13800000040").get("withdraws")).get(0);
        assertEquals("pay@example.com", withdraw.get("account"));
        assertEquals("张三", withdraw.get("name"));
    }
}
