package app.common;

import android.app.Activity;
import android.os.Handler;

import app.pelnovel.listener.AppGlobals;
import app.account.view.WxLoginExtInfoHandler;
import app.login.LoginManager;
import app.login.LoginProvider;
import app.login.PlatformConfig;
import app.login.UserInfoCallback;
import app.login.WxTokenCallback;
import app.login.callback.TokenResponseCallback;
import app.login.http.HttpRequestTask;
import app.login.impl.QqLoginProvider;
import app.login.listener.LoginCallback;
import app.login.listener.UserInfoListener;
import app.util.AppUtils;

import com.belvitec.qjp.pelnovel.common.bean.LoginExtInfo;
import com.jk.lgxs.ExtInfo;
import com.jk.lgxs.PlatformType;

import java.util.Map;
import java.util.Objects;

/**
 * Handles a login result: loginType 2 trades the returned code for a token over HTTP, loginType 3
 * asks the PlatformType.QQ provider for the user profile. Any other type does nothing.
 */
public final class LoginShareListener implements LoginCallback {
    public final Activity activity;
    public final WxLoginExtInfoHandler callback;
    public final int loginType;
    public final LoginManager shareApi;

    public LoginShareListener(int loginType, LoginManager shareApi, WxLoginExtInfoHandler callback, Activity activity) {
        this.loginType = loginType;
        this.shareApi = shareApi;
        this.callback = callback;
        this.activity = activity;
    }

    public void onSuccess(final PlatformType platformType, final Map<String, String> map) {
        if (loginType == 2) {
            final String tokenCode = map.get("code");
            LoginManager loginManager = this.shareApi;
            final PlatformType platformType1 = PlatformType.WEIXIN;
            UserInfoListener userInfoListener = new UserInfoListener() {
                @Override
                public void onSuccess(ExtInfo extInfo) {
                    LoginExtInfo extInfo1 = new LoginExtInfo();
                    extInfo1.nickName = extInfo.g;
                    extInfo1.imgUrl = extInfo.f;
                    extInfo1.openId = extInfo.a_4;
                    extInfo1.unionId = extInfo.b_4;
                    extInfo1.sex = extInfo.h;
                    WxLoginExtInfoHandler handler = callback;
                    // With no handler the profile is dropped without notice.
                    if (handler != null) {
                        handler.loginWithExtInfo(extInfo1);
                    }
                }

                @Override
                public void onError(String s) {
                    AppUtils.showToastSafely(AppGlobals.application, s);
                }
            };
            Objects.requireNonNull(loginManager);
            PlatformConfig.PlatformInfo loginConfig1 = PlatformConfig.getInfo(platformType1);
            String secret = loginConfig1.getAppSecret();
            String appId = loginConfig1.getAppId();
            WxTokenCallback tokenCallback = new WxTokenCallback(loginManager, userInfoListener);
            // Standard authorization_code grant; the reply reaches tokenCallback through
            // TokenResponseCallback.
            String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + secret + "&secret=" + appId
                    + "&code=" + tokenCode + "&grant_type=authorization_code";
            TokenResponseCallback responseCallback = new TokenResponseCallback(tokenCallback);
            // The Handler binds to the calling thread's Looper, so this must run on a Looper
            // thread; only the request itself runs on a new thread.
            Handler handler = new Handler();
            HttpRequestTask task = new HttpRequestTask(url, handler, responseCallback);
            new Thread(task).start();
        } else if (loginType == 3) {
            LoginManager loginManager = this.shareApi;
            UserInfoListener userInfoListener = new UserInfoListener() {
                @Override
                public void onSuccess(ExtInfo extInfo) {
                    LoginExtInfo extInfo1 = new LoginExtInfo();
                    extInfo1.nickName = extInfo.g;
                    extInfo1.imgUrl = extInfo.f;
                    // The same value fills both unionId and openId here, unlike the WEIXIN branch.
                    extInfo1.unionId = extInfo.a_4;
                    extInfo1.openId = extInfo1.unionId;
                    extInfo1.sex = extInfo.h;
                    WxLoginExtInfoHandler callbacks = callback;
                    if (callbacks != null) {
                        callbacks.loginWithExtInfo(extInfo1);
                    }
                }

                @Override
                public void onError(String msg) {
                    Logger.logInfo("LoginXShare", msg);
                    AppUtils.showToastSafely(AppGlobals.application, msg);
                }
            };
            Objects.requireNonNull(loginManager);
            LoginProvider provider = loginManager.getProvider(PlatformType.QQ);
            // Nothing happens unless the QQ provider is registered and its tencent field is set.
            if (provider != null && (provider instanceof QqLoginProvider)) {
                QqLoginProvider theProvider = (QqLoginProvider) provider;
                if (theProvider.tencent != null) {
                    String openId = theProvider.tencent.b_4.b_4.d;
                    b.y.b.d.a.f("openSDK_LOG.Tencent", "getOpenId() openid= " + openId);
                    b.y.c.c_2 tencent = theProvider.tencent;
                    Objects.requireNonNull(tencent);
                    b.y.b.d.a.f("openSDK_LOG.Tencent", "getQQToken()");
                    new b.y.a.a(tencent.b_4.b_4).c(new UserInfoCallback(loginManager, userInfoListener, openId));
                }
            }
        }
    }

    public void onError(PlatformType platformType, String msg) {
        Logger.logInfo("LoginXShare", msg);
        // Errors containing errcode=-6 are logged but not shown to the user.
        if (!msg.contains("errcode=-6")) {
            AppUtils.showToastSafely(AppGlobals.application, msg);
        }
    }
}
