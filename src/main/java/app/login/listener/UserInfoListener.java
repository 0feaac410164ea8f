package app.login.listener;

import com.jk.lgxs.ExtInfo;

/**
 * Receives the built ExtInfo profile on success, or an error message.
 */
public interface UserInfoListener {

    void onSuccess(ExtInfo extInfo);

    void onError(String msg);
}
