/*
 * Click handler that finishes the SettingActivity it was constructed with, closing the settings
 * screen without saving or reporting anything first.
 */
package app.account.view;

import android.view.View;

import com.belvitec.qjp.pelnovel.me.SettingActivity;

public final class SettingCloseClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingCloseClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        SettingActivity settingActivity = activity;
        settingActivity.finish();
    }
}
