/*
 * Builds an ExtInfo from a WeChat profile map and hands it to the listener; any failure while
 * building it, and any error from the request, goes to onError.
 */
package app.login;

import com.jk.lgxs.ExtInfo;

import app.login.callback.AuthCallback;
import app.login.listener.UserInfoListener;

import java.util.Map;

public class WxUserInfoCallback implements AuthCallback {

    public final UserInfoListener listener;

    /**
     * The parent manager is accepted but not kept.
     */
    public WxUserInfoCallback(LoginManager parent, UserInfoListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAuthSuccess(Map<String, String> userInfoMap) {
        try {
            String openid = userInfoMap.get("openid");
            String headImgUrl = userInfoMap.get("headimgurl");
            String unionId = userInfoMap.get("unionid");
            // A missing sex key gives gender 0; a value of "1" gives 1, and a non-numeric value
            // throws, which the catch below reports as an error.
            int gender = userInfoMap.get("sex") == null ? 0 : Integer.parseInt(userInfoMap.get("sex"));
            String nickname = userInfoMap.get("nickname");
            ExtInfo extInfo = new ExtInfo();
            extInfo.openId = openid;
            extInfo.avatarUrl = headImgUrl;
            extInfo.unionId = unionId;
            extInfo.gender = gender;
            extInfo.nickname = nickname;
            extInfo.toString();
            if (listener != null) {
                listener.onSuccess(extInfo);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            if (listener != null) {
                listener.onError(exception.getMessage());
            }
        }
    }

    @Override
    public void onError(String msg) {
        if (listener != null) {
            listener.onError(msg);
        }
    }
}
