package com.belvitec.qjp.pelnovel;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.common.AccountHolder;
import app.common.PrefsHelper;
import app.pelnovel.listener.AppGlobals;
import app.common.GsonUtils;
import com.belvitec.qjp.pelnovel.common.bean.AccountData;
import com.inno.innosecure.InnoSecureMain;
import com.tencent.smtt.sdk.QbSdk;
import java.util.function.BooleanSupplier;
import org.junit.rules.ExternalResource;
import shopserver.ShopServer;

/** Starts the shop server stand-in for one test and points the app's hosts at it. */
public class ShopServerRule extends ExternalResource {
    /** The app's API client keeps the base URL of its first request: later tests of a class reuse that port. */
    private static int port;
    public ShopServer server = ShopServer.start(port);

    /** Points the app's hosts at the server (the Application is already created: its start-up uploads miss it). */
    public ShopServerRule() {
        port = java.net.URI.create(server.baseUrl()).getPort();
        ShopServer.pointAppAt(server);
        // tbssdk's own requests (log upload to Tencent's hosts) stay off in tests
        QbSdk.initTbsSettings(new java.util.HashMap<>(java.util.Map.of("SET_SENDREQUEST_AND_UPLOAD", "false")));
    }

    /** Each test starts as a fresh install: nothing saved, nobody signed in, InnoSecure set as SplashActivity sets it. */
    @Override
    protected void before() {
        PrefsHelper.Holder.INSTANCE.prefs.edit().clear().commit();
        AccountHolder.account = null;
        AppGlobals.innoSecure = new InnoSecureMain();
    }

    /** Signs a phone user in the way the app keeps a login: in memory and saved in preferences. */
    public AccountData signIn(String phone) {
        AccountData a = GsonUtils.gson.fromJson(GsonUtils.gson.toJson(server.login(phone)), AccountData.class);
        AccountHolder.account = a;
        PrefsHelper.Holder.INSTANCE.prefs.edit().putString("key_login_account_data", GsonUtils.gson.toJson(a)).commit();
        return a;
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (requests answer on other threads), at most 10 s. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("condition not met within 10 s");
    }
}
