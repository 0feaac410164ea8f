/*
 * Receives the QQ SDK's user-profile result and turns it into an ExtInfo for a UserInfoListener.
 * SDK errors, a null result and JSON failures all reach onError instead.
 */
package app.login;

import com.jk.lgxs.ExtInfo;

import app.login.listener.UserInfoListener;

import b.y.c.b_2;
import b.y.c.d;

import org.json.JSONObject;

public class UserInfoCallback implements b_2 {

    public final UserInfoListener listener;
    public final String openId;

    /**
     * The manager argument is not stored; the openId kept here is the only id placed in the
     * result, since none is read from the response.
     */
    public UserInfoCallback(LoginManager parent, UserInfoListener listener, String openId) {
        this.listener = listener;
        this.openId = openId;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void a(d error) {
        // Joins the error object's three fields into a single message string.
        String msg = "errcode=" + error.a_4 + " errmsg=" + error.b_4 + " errdetail=" + error.c;
        if (listener != null) {
            listener.onError(msg);
        }
    }

    @Override
    public void b(Object o) {
        if (o != null) {
            JSONObject response = (JSONObject) o;
            try {
                JSONObject jsonResponse = (JSONObject) o;
                String str = String.valueOf(jsonResponse);
                // getString throws if a key is absent, and the catch below reports that through
                // onError with the exception message.
                String nickname = jsonResponse.getString("nickname");
                String gender = jsonResponse.getString("gender");
                String figureurl_qq_2 = jsonResponse.getString("figureurl_qq_2");

                ExtInfo myExtInfo = new ExtInfo();
                myExtInfo.openId = openId;
                myExtInfo.avatarUrl = figureurl_qq_2;
                // The string 男 maps to 0, and any other gender value maps to 1.
                myExtInfo.gender = "男".equals(gender) ? 0 : 1;
                myExtInfo.nickname = nickname;
                if (listener != null) {
                    listener.onSuccess(myExtInfo);
                }
            } catch (Exception e) {
                if (listener != null) {
                    listener.onError(e.getMessage());
                }
            }

        } else {
            if (listener != null) {
                listener.onError("onComplete response=null");
            }
        }
    }
}
