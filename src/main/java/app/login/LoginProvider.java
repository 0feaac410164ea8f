/*
 * Base class for platform login providers; both init, which takes settings, and login do nothing
 * unless overridden.
 */
package app.login;

import android.app.Activity;
import android.content.Context;

import app.login.listener.LoginCallback;

public abstract class LoginProvider {

    public void init(Context context, PlatformConfig.PlatformInfo platformInfo) {

    }


    public void login(Activity activity, LoginCallback listener) {

    }
}
