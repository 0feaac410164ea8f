/*
 * Closes the login screen by finishing its activity when the bound view is clicked, with no other
 * cleanup.
 */
package app.account.view;

import android.view.View;

import com.belvitec.qjp.pelnovel.me.LoginActivity;

public final class LoginCloseClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public LoginCloseClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LoginActivity loginActivity = activity;

        loginActivity.finish();
    }
}
