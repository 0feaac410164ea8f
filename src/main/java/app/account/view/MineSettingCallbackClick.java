/*
 * Forwards a click on a settings row to the adapter's listener, passing that row's MineSetting.
 * The listener is read at click time, so one set after binding still receives the click. With a
 * null listener the click does nothing.
 */
package app.account.view;

import android.view.View;

import app.pelnovel.web.ValueCallback2;

import com.belvitec.qjp.pelnovel.me.MineSetting;

public final class MineSettingCallbackClick implements View.OnClickListener {
    public final SettingAdapter viewModel;
    public final MineSetting data;

    @Override
    public final void onClick(View view) {
        SettingAdapter viewModel = this.viewModel;
        MineSetting data = this.data;
        ValueCallback2<MineSetting> valueCallback2 = viewModel.getListener();
        if (valueCallback2 != null) {
            valueCallback2.onValue(data);
        }
    }

    public MineSettingCallbackClick(SettingAdapter adapter, MineSetting settingData) {
        this.viewModel = adapter;
        this.data = settingData;
    }
}
