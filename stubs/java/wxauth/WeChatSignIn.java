/*
 * Stands in for the WeChat app's sign-in screen, which answers a SendAuth.Req: a run or a test names the WeChat user
 * who signs in (the OAuth stand-in takes code "wx-<openId>"); with none named the user cancels.
 */
package wxauth;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public final class WeChatSignIn {
    private static volatile String openId;

    public static void signInAs(String id) { openId = id; }

    public static SendAuth.Resp answer(SendAuth.Req req) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.transaction = req.transaction;
        resp.state = req.state;
        String id = openId;
        if (id == null) {
            resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
            resp.errStr = "用户取消登录";
        } else {
            resp.errCode = BaseResp.ErrCode.ERR_OK;
            resp.code = "wx-" + id;
        }
        return resp;
    }
}
