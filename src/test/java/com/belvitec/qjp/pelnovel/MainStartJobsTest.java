/*
 * Each test builds MainActivity, then polls the looper with ShopServerRule.idleUntil until a
 * network result shows up in AppConfig, preferences or the server's request and event logs.
 * fresh() empties the static AppConfig state so a value left by an earlier test cannot satisfy a
 * wait, and routes RxJava's global errors into errors so a test can assert none occurred. start()
 * can be called twice in one test to act as a second launch.
 */
package com.belvitec.qjp.pelnovel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import app.common.PrefsHelper;
import app.pelnovel.listener.AppConfig;
import app.report.ReportUtil;
import com.belvitec.qjp.pelnovel.mall.GoodsDetailActivity;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The jobs MainActivity's onCreate starts: config, freight text, first open, event reporting. */
@RunWith(RobolectricTestRunner.class)
public class MainStartJobsTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();
    /**
     * Filled by RxJava's global error handler; the config test requires it to stay empty.
     */
    final List<Throwable> errors = new ArrayList<>();

    @Before
    public void fresh() {
        AppConfig.configMap.clear();
        AppConfig.freightDesc = null;
        // The handler stays installed after a test; each fresh() replaces it with one bound to the
        // new list.
        RxJavaPlugins.setErrorHandler(errors::add);
    }

    ActivityController<MainActivity> start() {
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    @Test
    public void commonConfigFillsConfigMap() {
        start();
        ShopServerRule.idleUntil(() -> AppConfig.configMap.containsKey("qqNum"));
        // These values come from the server's config answer, read back through AppConfig's
        // accessors.
        assertEquals("612345789", AppConfig.INSTANCE.getQqNum());
        assertTrue(AppConfig.INSTANCE.isAliPayEnabled());
        assertTrue(AppConfig.INSTANCE.getConfig("home_warning_new").contains("理性消费"));
        assertEquals(List.of(), errors);
    }

    @Test
    public void freightTextReachesGoodsDetail() {
        start();
        // Waits for the freight text so it is already set when the detail screen is built.
        ShopServerRule.idleUntil(() -> AppConfig.freightDesc != null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("godId", 101);
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        // tipText gaining text marks the goods detail as loaded; the freight text is then checked
        // in hintText.
        ShopServerRule.idleUntil(() -> detail.binding.tipText.getText().length() > 0);
        assertEquals("运费：满3件包邮，不满3件需支付运费10元", detail.binding.hintText.getText().toString());
    }

    @Test
    public void firstLaunchSendsFirstOpenOnce() {
        start();
        ShopServerRule.idleUntil(() -> shop.server.requests().contains("/qq-pelnovel/config/superlink"));
        // The flag defaults to true here, so a missing key fails the check just as a flag never
        // cleared would.
        assertFalse(PrefsHelper.Holder.INSTANCE.prefs.getBoolean("key_first_open_app_v1", true));
        start();
        // Two home requests show the second launch ran its start jobs, yet superlink must have
        // been requested only once.
        ShopServerRule.idleUntil(() -> shop.server.requests().stream().filter(p -> p.endsWith("/pelnoVel/home")).count() == 2);
        assertEquals(1, shop.server.requests().stream().filter(p -> p.endsWith("/superlink")).count());
    }

    @Test
    public void reportsReachTrackerAndGrowthLog() throws Exception {
        ActivityController<MainActivity> main = start();
        ReportUtil.reportClick("home", "7", new HashMap<>(Map.of("boxId", 3)));
        // One click must reach the server both as a tracker upload with its own fields and as a
        // separate upload with "event":"5".
        ShopServerRule.idleUntil(() -> report("\"boxId\":3") != null && report("\"event\":\"5\"") != null);
        assertTrue(report("\"boxId\":3").contains("\"action\":\"click\"") && report("\"boxId\":3").contains("\"page\":\"home\""));
        assertTrue(report("\"event\":\"5\"").contains("\"time\":"));
        // Pausing and stopping the activity must send an event 100000300 carrying a duration.
        main.pause().stop();
        ShopServerRule.idleUntil(() -> shop.server.events().toString().contains("100000300"));
        assertTrue(shop.server.events().toString().contains("\"duration\":"));
        // Calling the default handler directly reports a crash without throwing, and its message
        // must arrive as app_crashed_reason.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        ShopServerRule.idleUntil(() -> shop.server.events().toString().contains("\"app_crashed_reason\":\"boom\""));
    }

    /** The first tracker upload holding the text. */
    String report(String text) {
        // Events with no "body" entry are skipped; null when none matches keeps idleUntil polling.
        return shop.server.events().stream().map(e -> (String) e.get("body")).filter(b -> b != null && b.contains(text)).findFirst().orElse(null);
    }
}
