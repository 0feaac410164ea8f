/*
 * Signs in with WeChat. init creates the API client, and login keeps the caller's listener and
 * sends an auth request for snsapi_userinfo. The static onResp takes the answer, clears the
 * waiting listener and reports either the auth code or the error. When sendReq fails, the answer
 * from WeChatSignIn is passed to onResp at once.
 */
package app.login.wechat;

import android.app.Activity;
import android.content.Context;

import app.common.LoginShareListener;
import app.login.LoginProvider;
import app.login.PlatformConfig;
import app.login.listener.LoginCallback;

import com.belvitec.qjp.pelnovel.BuildConfig;
import com.jk.lgxs.PlatformType;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import wxauth.WeChatSignIn;

/**
 * WeChat sign-in: asks WeChat for an auth code; WXCallbackActivity hands WeChat's answer back through onResp
 * (where WeChat is not installed, the WeChatSignIn stand-in answers).
 */
public class WxLoginProvider extends LoginProvider {
    /**
     * Only one listener waits at a time. A second login before any answer replaces the first
     * listener, and the first one is never told.
     */
    public static LoginCallback pending;
    public IWXAPI api;

    @Override
    public void init(Context context, PlatformConfig.PlatformInfo platformInfo) {
        // init has to run before login, because login uses api without checking it.
        api = WXAPIFactory.createWXAPI(context, BuildConfig.WX_APP_ID, true);
    }

    @Override
    public void login(Activity activity, LoginCallback listener) {
        pending = listener;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // sendReq returns false when the request cannot be handed to WeChat. The answer is then
        // delivered right away on this thread.
        if (!api.sendReq(req)) {
            onResp(WeChatSignIn.answer(req));
        }
    }

    public static void onResp(SendAuth.Resp resp) {
        // The listener is taken and cleared before it is used, so a second answer for the same
        // login finds nothing and is dropped.
        LoginCallback listener = pending;
        pending = null;
        // A null listener, or one that is not a LoginShareListener, is skipped without a result.
        if (!(listener instanceof LoginShareListener)) {
            return;
        }
        if (resp.errCode == SendAuth.Resp.ErrCode.ERR_OK) {
            Map<String, String> map = new HashMap<>();
            // On success only the auth code is passed on, under the key "code".
            map.put("code", resp.code);
            ((LoginShareListener) listener).onSuccess(PlatformType.WEIXIN, map);
        } else {
            ((LoginShareListener) listener).onError(PlatformType.WEIXIN, "errcode=" + resp.errCode + " errmsg=" + resp.errStr);
        }
    }
}
