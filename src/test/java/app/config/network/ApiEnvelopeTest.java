/*
 * The first test feeds raw JSON straight to ResponseBodyConverter. The other two send real
 * requests to the ShopServerRule server and read what reaches the RequestCallbackHolder listeners.
 * A failure arrives as an ApiException carrying its code, message and request URL. A 401 also
 * clears the held account and the stored account JSON, and shows a toast.
 */
package app.config.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;
import app.common.AccountHolder;
import app.common.PrefsHelper;
import app.net.converter.ResponseBodyConverter;
import com.belvitec.qjp.pelnovel.R;
import com.belvitec.qjp.pelnovel.ShopServerRule;
import com.belvitec.qjp.pelnovel.common.bean.AccountData;
import com.belvitec.qjp.pelnovel.common.bean.FreightData;
import com.belvitec.qjp.pelnovel.common.network.ApiException;
import com.google.gson.Gson;
import java.util.concurrent.atomic.AtomicReference;
import okhttp3.ResponseBody;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The server envelope {code, message|error, data} as the API client reads it. */
@RunWith(RobolectricTestRunner.class)
public class ApiEnvelopeTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    /**
     * Passing null as media type leaves the body without a content type. The converter parses the
     * envelope and returns only its data part as FreightData.
     */
    static Object convert(String body) throws Exception {
        return new ResponseBodyConverter<FreightData>(new Gson(), FreightData.class).convert(ResponseBody.create(null, body));
    }

    @Test
    public void codesZeroAndTwoHundredAreSuccessOthersFailWithTheirMessage() throws Exception {
        // The empty string drops the code field entirely, so a missing code is accepted just like
        // 0 and 200.
        for (String code : new String[] {"\"code\":0,", "\"code\":200,", ""}) {
            assertEquals(new FreightData("包邮"), convert("{" + code + "\"data\":{\"freightDesc\":\"包邮\"}}"));
        }
        // With an empty message field, getMsg returns the error field's text, and the code 500 is
        // kept on the exception.
        ApiException e = assertThrows(ApiException.class, () -> convert("{\"code\":500,\"message\":\"\",\"error\":\"系统繁忙\"}"));
        assertEquals(500, e.getCode());
        assertEquals("系统繁忙", e.getMsg());
    }

    @Test
    public void serverErrorMessageReachesTheErrorListener() {
        AtomicReference<ApiException> error = new AtomicReference<>();
        RequestCallbackHolder<?> holder = ApiClient.api.getBoxDetail(999);
        // Success must never fire for box id 999; this listener throws, so landing in the wrong
        // branch fails the test.
        holder.successListener = o -> { throw new AssertionError("success for a missing box"); };
        holder.errorListener = error::set;
        holder.execute();
        ShopServerRule.idleUntil(() -> error.get() != null);
        assertEquals(1001, error.get().getCode());
        assertEquals("盲盒不存在", error.get().getMsg());
        // The exception keeps the full request URL, including the id query.
        assertEquals(shop.server.baseUrl() + "/qq-pelnovel/pelnoVel/detail?id=999", error.get().getRequestUrl());
    }

    @Test
    public void unauthorizedLogsOut() {
        // Seeds a held account and a stored account string so the test can see both cleared by the
        // 401.
        AccountHolder.account = new AccountData("stale-token", 100001, "13800000000", "趣友0000", "", false, 0);
        PrefsHelper.Holder.INSTANCE.prefs.edit().putString("key_login_account_data", "{}").commit();
        AtomicReference<ApiException> error = new AtomicReference<>();
        RequestCallbackHolder<?> holder = ApiClient.api.getAssetAmount();
        holder.errorListener = error::set;
        holder.execute();
        // Waits for both the error callback and the toast before checking either.
        ShopServerRule.idleUntil(() -> error.get() != null && ShadowToast.getLatestToast() != null);
        assertEquals(401, error.get().getCode());
        assertNull(AccountHolder.account);
        assertNull(PrefsHelper.Holder.INSTANCE.prefs.getString("key_login_account_data", null));
        TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.textView);
        assertEquals("请重新登录", text.getText().toString());
    }
}
