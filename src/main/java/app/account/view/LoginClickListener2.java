/*
 * Handles a tap in the MineFragment by checking the stored account's auth token. When the token is
 * missing or empty, it opens LoginWxActivity and sends a report event, and a user with a token
 * gets no action.
 */
package app.account.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.pelnovel.AppState;
import app.pelnovel.LoginObserver;
import app.common.AccountHolder;
import app.report.ReportUtil;
import app.common2.Helpers;

import com.belvitec.qjp.pelnovel.common.bean.AccountData;
import com.belvitec.qjp.pelnovel.me.LoginWxActivity;

public final class LoginClickListener2 implements View.OnClickListener {
    public final MineFragment fragment;

    @Override
    public final void onClick(View view) {
        AccountData account = AccountHolder.account;
        String authToken;
        // A null account is treated like an empty token, so the click still leads to login.
        if (account != null) {
            authToken = account.getAuthToken();
        } else {
            authToken = "";
        }
        // Only users without a token are sent to the login screen.
        if (TextUtils.isEmpty(authToken)) {
            Context context = this.fragment.getContext();
            // getContext() is null while the fragment is detached, and then the launch is skipped
            // but the report below is still sent.
            if (context != null) {
                // The cast assumes the host is an AppCompatActivity, and any other context throws
                // ClassCastException.
                AppCompatActivity activity = (AppCompatActivity)context;
                // The intent to LoginWxActivity is built by Helpers.observeAndCreateIntent from
                // the account data, the activity and LoginObserver, then tagged with from and
                // dataFrom both set to "0".
                context.startActivity(Helpers.observeAndCreateIntent(AppState.INSTANCE.getAccountData(), activity, LoginObserver.INSTANCE,
                        context, "context", context, LoginWxActivity.class).putExtra("from", "0").putExtra("dataFrom", "0"));
            }
            ReportUtil.INSTANCE.report("7", "24", null);
        }
    }

    public LoginClickListener2(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }
}
