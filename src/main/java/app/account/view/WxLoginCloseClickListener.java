/*
 * Finishes the LoginWxActivity given to the constructor when the bound view is clicked, and does
 * nothing else.
 */
package app.account.view;

import android.view.View;

import com.belvitec.qjp.pelnovel.me.LoginWxActivity;

public final class WxLoginCloseClickListener implements View.OnClickListener {
    public final LoginWxActivity activity;

    public WxLoginCloseClickListener(LoginWxActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LoginWxActivity loginActivity = activity;

        loginActivity.finish();
    }
}
