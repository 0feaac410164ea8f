/*
 * Runs QQ login through the SDK object held in tencent. init stores the context and platform info
 * and creates that object. login records the activity and callback, then starts authorization with
 * authListener, which forwards the token response to the callback as a string map. requestUserInfo
 * later fetches the profile through the provider that LoginManager returns for QQ and maps it into
 * a LoginExtInfo. login must follow init because it reads tencent, and authListener reads listener
 * and platformInfo only when the SDK calls back.
 */
package app.login.impl;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import app.pelnovel.listener.AppGlobals;
import app.common.LoginShareListener;
import app.account.view.WxLoginExtInfoHandler;
import app.common.Logger;
import app.login.LoginManager;
import app.login.LoginProvider;
import app.login.UserInfoCallback;
import app.login.listener.UserInfoListener;
import com.belvitec.qjp.pelnovel.common.bean.LoginExtInfo;
import com.jk.lgxs.ExtInfo;
import com.jk.lgxs.PlatformType;
import app.login.PlatformConfig;
import app.login.listener.LoginCallback;
import app.util.AppUtils;

import b.y.a.c.m_2;
import b.y.c.c_2;
import b.y.c.d;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class QqLoginProvider extends LoginProvider {

    public LoginCallback listener;
    public c_2 tencent;
    public Context appContext;
    public PlatformConfig.StubPlatformInfo platformInfo;
    public Activity activity;

    @Override
    public void init(Context context, PlatformConfig.PlatformInfo pInfo) {
        appContext = context;
        // The cast throws ClassCastException unless the info is a StubPlatformInfo, which
        // PlatformConfig registers for QQ and QZone.
        platformInfo = (PlatformConfig.StubPlatformInfo) pInfo;
        // Both branches create the instance with the same call; when an id is present it runs
        // under a lock on c_2's class and logs a null result. A StubPlatformInfo always returns a
        // null id, so the first branch is the one taken.
        if (TextUtils.isEmpty(platformInfo.getAppId())) {
            tencent = c_2.b(platformInfo.getAppId(), appContext);
        } else {
            c_2 instance;
            synchronized (c_2.class) {
                b.y.b.d.a.f("openSDK_LOG.Tencent", "createInstance()  -- start, appId = null, authorities=null");
                instance = c_2.b(platformInfo.getAppId(), appContext);
                if (instance == null) {
                    b.y.b.d.a.f("openSDK_LOG.Tencent", "null == tencent set mAuthorities fail");
                }
            }
            tencent = instance;
        }
    }

    @Override
    public void login(Activity activity, LoginCallback listener) {
        this.activity = activity;
        this.listener = listener;
        b.y.b.d.a.f("openSDK_LOG.Tencent", "login() with activity, scope is all");
        m_2 qqAuth = tencent.b_4;
        b.y.b.d.a.f("openSDK_LOG.QQAuth", "login()");
        b.y.b.d.a.f("openSDK_LOG.QQAuth", "-->login activity: " + activity);
        // Look up the installed APK to read its channel id; with one, log in through the OEM path
        String packageName = activity.getApplicationContext().getPackageName();
        PackageManager packageManager = activity.getPackageManager();
        String sourceDir = null;
        try {
            // Flag 128 is PackageManager.GET_META_DATA; the loop finds this app's own entry to get
            // the path of its installed APK.
            for (ApplicationInfo info : packageManager.getInstalledApplications(128)) {
                if (packageName.equals(info.packageName)) {
                    sourceDir = info.sourceDir;
                    break;
                }
            }
            if (sourceDir != null) {
                // The value read from the APK decides the path: a non-empty one sets the static
                // fields below, starts authorization and returns early.
                String channelId = b.y.b.e.a.a(new File(sourceDir));
                if (!TextUtils.isEmpty(channelId)) {
                    b.y.b.d.a.h("openSDK_LOG.QQAuth", "-->login channelId: " + channelId);
                    b.y.b.d.a.f("openSDK_LOG.QQAuth", "loginWithOEM");
                    b.y.a.e.a.d_3 = true;
                    // channelId is non-empty here, so both conditionals yield channelId itself and
                    // never the text null.
                    String oemChannel = channelId.equals("") ? "null" : channelId;
                    b.y.a.e.a.b_4 = channelId.equals("") ? "null" : channelId;
                    b.y.a.e.a.a_4 = oemChannel;
                    b.y.a.e.a.c = "null";
                    qqAuth.a_4.c(activity, "all", authListener, false, null, false);
                    return;
                }
            }
        } catch (Throwable e) {
            b.y.b.d.a.d("openSDK_LOG.QQAuth", "-->login get channel id exception.", e);
            e.printStackTrace();
        }
        b.y.b.d.a.b("openSDK_LOG.QQAuth", "-->login channelId is null ");
        // On the ordinary path the flag that the OEM branch sets to true is reset to false before
        // authorization starts with the same arguments.
        b.y.a.e.a.d_3 = false;
        qqAuth.a_4.c(activity, "all", authListener, false, null, false);
    }

    /**
     * Reads listener and platformInfo when called, so login and init must have set them.
     */
    public QqLoginListener authListener = new QqLoginListener() {
        @Override
        public void a(d error) {
            String msg = "errcode=" + error.a_4 + " errmsg=" + error.b_4 + " errdetail=" + error.c;
            // The cast assumes the LoginCallback given to login also implements
            // LoginShareListener; if it doesn't, a ClassCastException is thrown.
            if (listener != null) {
                ((LoginShareListener) listener).onError(platformInfo.platformType, msg);
            }
        }

        @Override
        public void b(Object o) {
            if (o != null) {
                JSONObject response = (JSONObject) o;
                if (response != null) {
                    try {
                        // If any of the three keys is missing, the exception is swallowed and the
                        // token is not stored, but the response is still forwarded below.
                        String accessToken = response.getString("access_token");
                        String expires = response.getString("expires_in");
                        String openid = response.getString("openid");
                        tencent.d(accessToken, expires);
                        tencent.e(openid);
                    } catch (Exception e) {
                    }

                    if (listener != null) {
                        HashMap<String, String> params = new HashMap<>();
                        Iterator<String> it = response.keys();
                        // Every top-level key is copied with its value turned into a string, for
                        // example a numeric 60 becomes "60" and a nested object becomes its JSON
                        // text.
                        while (it.hasNext()) {
                            String key = it.next();
                            Object v = response.opt(key);
                            params.put(key, v + "");
                        }
                        ((LoginShareListener) listener).onSuccess(platformInfo.platformType, params);
                    }
                    return;
                }
            }
            // Reached only when the SDK passes a null result.
            if (listener != null) {
                ((LoginShareListener) listener).onError(platformInfo.platformType, "onComplete response=null");
            }
        }

        @Override
        public void onCancel() {
            // A cancel only shows a toast, and only when a callback is registered; the callback
            // itself is not told.
            if (listener != null) {
                AppUtils.showToast(AppGlobals.context, "取消授权");
            }
        }
    };

    /**
     * LoginShareListener's QQ branch (loginType 3): asks the QQ provider for the user profile.
     */
    public static void requestUserInfo(LoginManager loginManager, WxLoginExtInfoHandler callback) {
        UserInfoListener userInfoListener = new UserInfoListener() {
            @Override
            public void onSuccess(ExtInfo extInfo) {
                LoginExtInfo extInfo1 = new LoginExtInfo();
                // Copies ExtInfo's g, f, a_4 and h into the nickName, imgUrl, unionId and sex
                // fields.
                extInfo1.nickName = extInfo.g;
                extInfo1.imgUrl = extInfo.f;
                extInfo1.unionId = extInfo.a_4;
                // openId takes the union id copied on the line above, not the ExtInfo's openId.
                extInfo1.openId = extInfo1.unionId;
                extInfo1.sex = extInfo.h;
                WxLoginExtInfoHandler callbacks = callback;
                if (callbacks != null) {
                    callbacks.loginWithExtInfo(extInfo1);
                }
            }

            @Override
            public void onError(String msg) {
                // Errors are only logged and shown as a toast; the WxLoginExtInfoHandler is not
                // called.
                Logger.logInfo("LoginXShare", msg);
                AppUtils.showToastSafely(AppGlobals.application, msg);
            }
        };
        // Throws NullPointerException when no manager is given.
        Objects.requireNonNull(loginManager);
        // The request is made only when the QQ provider exists and init has set tencent; otherwise
        // the method returns without calling either listener method.
        LoginProvider provider = loginManager.getPlatform(PlatformType.QQ);
        if (provider != null && (provider instanceof QqLoginProvider)) {
            QqLoginProvider theProvider = (QqLoginProvider) provider;
            if (theProvider.tencent != null) {
                // This open id goes to UserInfoCallback, which places it in the ExtInfo it builds.
                String openId = theProvider.tencent.b_4.b_4.d;
                b.y.b.d.a.f("openSDK_LOG.Tencent", "getOpenId() openid= " + openId);
                b.y.c.c_2 tencent = theProvider.tencent;
                Objects.requireNonNull(tencent);
                b.y.b.d.a.f("openSDK_LOG.Tencent", "getQQToken()");
                // The profile result goes through UserInfoCallback, which builds the ExtInfo and
                // calls the userInfoListener defined above.
                new b.y.a.a(tencent.b_4.b_4).c(new UserInfoCallback(loginManager, userInfoListener, openId));
            }
        }
    }
}
