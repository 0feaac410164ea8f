/*
 * On success with loginType 2, takes the "code" entry from the result map and requests the token
 * URL on a new thread. The reply passes through ResponseCallback into WxTokenCallback, which
 * reports a profile or an error to the UserInfoListener built here. A profile is copied into
 * LoginExtInfo and passed to the handler. Every other loginType does nothing on success.
 */
package app.common;

import android.app.Activity;
import android.os.Handler;

import app.pelnovel.listener.AppGlobals;
import app.account.view.WxLoginExtInfoHandler;
import app.login.LoginManager;
import app.login.PlatformConfig;
import app.login.WxTokenCallback;
import app.login.callback.ResponseCallback;
import app.login.http.HttpGetTask;
import app.login.listener.LoginCallback;
import app.login.listener.UserInfoListener;
import app.util.AppUtils;

import com.belvitec.qjp.pelnovel.common.bean.LoginExtInfo;
import com.jk.lgxs.ExtInfo;
import com.jk.lgxs.PlatformType;

import java.util.Map;
import java.util.Objects;

/**
 * Handles a login result: loginType 2 trades the returned code for a token over HTTP. The QQ branch
 * (loginType 3) needs the QQ Open SDK and lives in QqLoginProvider.requestUserInfo, out of the build.
 */
public final class LoginShareListener implements LoginCallback {
    public final Activity activity;
    public final WxLoginExtInfoHandler callback;
    public final int loginType;
    /**
     * Handed to WxTokenCallback, which continues the token and profile flow.
     */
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
                    extInfo1.nickName = extInfo.nickname;
                    extInfo1.imgUrl = extInfo.avatarUrl;
                    extInfo1.openId = extInfo.openId;
                    extInfo1.unionId = extInfo.unionId;
                    extInfo1.sex = extInfo.gender;
                    // With no handler, a successful profile is dropped.
                    WxLoginExtInfoHandler handler = callback;
                    if (handler != null) {
                        handler.loginWithExtInfo(extInfo1);
                    }
                }

                @Override
                public void onError(String s) {
                    AppUtils.showToastSafely(AppGlobals.application, s);
                }
            };
            // A null shareApi throws here, before any request is made.
            Objects.requireNonNull(loginManager);
            // The app id and secret always come from the WEIXIN config, whatever platformType was
            // passed in.
            PlatformConfig.PlatformInfo loginConfig1 = PlatformConfig.of(platformType1);
            String secret = loginConfig1.getAppSecret();
            String appId = loginConfig1.getAppId();
            WxTokenCallback tokenCallback = new WxTokenCallback(loginManager, userInfoListener);
            // Standard authorization_code grant; the reply reaches tokenCallback through
            // ResponseCallback.
            String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + appId + "&secret=" + secret
                    + "&code=" + tokenCode + "&grant_type=authorization_code";
            ResponseCallback responseCallback = new ResponseCallback(tokenCallback);
            // Created on the calling thread's Looper, which must exist or the constructor throws;
            // it is passed to HttpGetTask with the callback chain.
            Handler handler = new Handler();
            HttpGetTask task = new HttpGetTask(url, handler, responseCallback);
            // The request runs on a new thread, not the caller's.
            new Thread(task).start();
        }
    }

    public void onError(PlatformType platformType, String msg) {
        Logger.logInfo("LoginXShare", msg);
        // Messages containing errcode=-6 are logged but not shown.
        if (!msg.contains("errcode=-6")) {
            AppUtils.showToastSafely(AppGlobals.application, msg);
        }
    }
}
