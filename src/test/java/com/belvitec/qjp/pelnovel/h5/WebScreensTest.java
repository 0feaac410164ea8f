/*
 * Checks two web screens. The online customer page has a file picker and shows a QQ fallback
 * dialog when loading fails. The system web page hands app and phone links to other apps and loads
 * web links itself. Both are started through their show() calls on a host activity, and started()
 * builds each screen from the intent that call produced.
 */
package com.belvitec.qjp.pelnovel.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import app.dialog.ServiceDialog;
import app.pelnovel.listener.AppConfig;
import com.belvitec.qjp.pelnovel.R;
import com.belvitec.qjp.pelnovel.ShopServerRule;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    /**
     * JUnit creates a new instance for every test, so each test gets a fresh host with no started
     * intents queued.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    private <T extends Activity> T started(Class<T> type) {
        return Robolectric.buildActivity(type, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    @Test
    public void onlineCustomerPicksFilesAndOnLoadErrorOffersTheQqNumber() {
        // The QQ number comes from the remote config, so it must be loaded before the screen
        // opens. Both the error dialog's text and the copied number read it.
        AppConfig.INSTANCE.loadConfig(null, null);
        ShopServerRule.idleUntil(() -> !AppConfig.INSTANCE.getQqNum().isEmpty());
        OnlineCustomerActivity.Companion.show(host, "https://kf.example/chat");
        OnlineCustomerActivity a = started(OnlineCustomerActivity.class);
        WebView web = a.findViewById(R.id.web_view);
        assertEquals("在线客服", ((TextView) a.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals("https://kf.example/chat", shadowOf(web).getLastLoadedUrl());

        // Returning true from onShowFileChooser means the screen takes over the callback. It opens
        // ACTION_PICK and hands the picked Uri back once the result arrives.
        AtomicReference<Uri[]> picked = new AtomicReference<>();
        ValueCallback<Uri[]> callback = picked::set;
        assertTrue(shadowOf(web).getWebChromeClient().onShowFileChooser(web, callback, null));
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri image = Uri.parse("content://media/external/images/media/7");
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
        assertEquals(image, picked.get()[0]);

        // A load error opens a ServiceDialog offering the configured QQ number. Its button copies
        // the number and toasts, and the screen then finishes.
        shadowOf(web).getWebViewClient().onReceivedError(web, WebViewClient.ERROR_CONNECT, "down", "https://kf.example/chat");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ServiceDialog && dialog.isShowing());
        TextView text = dialog.findViewById(com.belvitec.jsnative.R.id.content);
        assertEquals("当前在线客服较忙，可尝试添加QQ客服:612345789", text.getText().toString());
        dialog.findViewById(com.youth.banner.R.id.dialog_button).performClick();
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("612345789", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("qq号复制成功!", H5Page.toast());
        ShopServerRule.idleUntil(a::isFinishing);
    }

    @Test
    public void systemWebHandsAppSchemesToOtherAppsAndLoadsPagesItself() {
        SystemWebActivity.Companion.show(host, "活动", "https://h5.example/act");
        SystemWebActivity a = started(SystemWebActivity.class);
        WebView web = a.findViewById(R.id.wv_webview);
        assertEquals("活动", ((TextView) a.findViewById(R.id.toolbar_title)).getText().toString());
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Each of weixin:, alipays: and both forms of tel: is claimed and sent out unchanged as
        // ACTION_VIEW.
        for (String url : new String[] {"weixin://dl/business/?t=1", "alipays://platformapi/startapp?appId=1", "tel://10086", "tel:10086"}) {
            assertTrue(client.shouldOverrideUrlLoading(web, url));
            Intent out = shadowOf(a).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, out.getAction());
            assertEquals(url, out.getDataString());
        }
        // An https link is claimed too, but it is loaded into the same WebView and starts no
        // activity.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://h5.example/next"));
        assertEquals("https://h5.example/next", shadowOf(web).getLastLoadedUrl());
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
