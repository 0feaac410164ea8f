/*
 * Second step of WeChat login: it takes a token map holding openid and access_token and requests
 * the user profile from the WeChat sns/userinfo endpoint. The result goes to a WxUserInfoCallback,
 * which builds the ExtInfo for the listener.
 */
package app.login;

import android.os.Handler;

import app.login.callback.AuthCallback;
import app.login.callback.ResponseCallback;
import app.login.http.HttpGetTask;
import app.login.listener.UserInfoListener;

import java.util.Map;

public class WxTokenCallback implements AuthCallback {

    public final LoginManager manager;
    public final UserInfoListener listener;

    public WxTokenCallback(LoginManager manager, UserInfoListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onAuthSuccess(Map<String, String> accessTokenMap) {
        String openid = accessTokenMap.get("openid");
        String access_token = accessTokenMap.get("access_token");
        String refresh_token = accessTokenMap.get("refresh_token");
        // parseLong throws if expires_in is absent or not numeric, which ends this method before
        // the profile request is made.
        long expires_in = Long.parseLong(accessTokenMap.get("expires_in"));
        long nowTime = System.currentTimeMillis();
        String scope = accessTokenMap.get("scope");

        // Fetch the WeChat user profile on a background thread
        WxUserInfoCallback userInfoCallback = new WxUserInfoCallback(manager, listener);
        String url = "https://api.weixin.qq.com/sns/userinfo?access_token=" + access_token + "&openid=" + openid;
        ResponseCallback responseCallback = new ResponseCallback(userInfoCallback);
        // The no-argument Handler binds to the calling thread's Looper, so this method must run on
        // a thread that has one; the HTTP request itself runs on a new thread.
        Handler handler = new Handler();
        new Thread(new HttpGetTask(url, handler, responseCallback)).start();
    }

    @Override
    public void onError(String errorMsg) {
        if (listener != null) {
            listener.onError(errorMsg);
        }
    }
}
