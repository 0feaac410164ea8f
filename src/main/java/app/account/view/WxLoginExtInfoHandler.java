/*
 * Sends the profile fields from a LoginExtInfo as a loginByWx request and hands the result to the
 * login activity. The five fields go into a map under fixed keys. Success finishes the activity
 * with the returned account, and failure goes to the shared WxLoginErrorConsumer.
 */
package app.account.view;

import com.belvitec.qjp.pelnovel.common.bean.AccountData;
import com.belvitec.qjp.pelnovel.common.bean.LoginExtInfo;
import com.belvitec.qjp.pelnovel.me.LoginWxActivity;

import app.config.network.ApiClient;
import app.config.network.RequestCallbackHolder;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.HashMap;

public final class WxLoginExtInfoHandler {
    public final LoginWxActivity activity;

    public WxLoginExtInfoHandler(LoginWxActivity activity) {
        this.activity = activity;
    }

    public final void loginWithExtInfo(LoginExtInfo loginExtInfo) {
        LoginWxActivity loginActivity = this.activity;

        // HashMap accepts null values, so a missing field stays in the map as a key with a null
        // value rather than being dropped.
        HashMap<String, Object> hashMap = new HashMap<>();
        String imgUrl = loginExtInfo.imgUrl;
        hashMap.put("imgUrl", imgUrl);
        String nickName = loginExtInfo.nickName;
        hashMap.put("nickName", nickName);
        String openId = loginExtInfo.openId;
        hashMap.put("openId", openId);
        hashMap.put("sex", loginExtInfo.sex);
        String unionId = loginExtInfo.unionId;
        hashMap.put("unionId", unionId);
        // Both callbacks are set before execute, so they are in place when the request runs.
        RequestCallbackHolder request = ApiClient.api.loginByWx(hashMap);
        request.successListener = (Consumer<AccountData>) accountData -> loginActivity.finishWithLogin(accountData);
        request.errorListener = WxLoginErrorConsumer.instance;
        request.execute();
    }
}
