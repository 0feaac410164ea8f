/*
 * Passes a menu entry's MineSetting to the MineMenuAdapter's listener when the entry is clicked.
 * The listener is looked up on each click, so one assigned later takes effect. With no listener
 * set, the click is ignored.
 */
package app.account.view;

import android.view.View;

import app.pelnovel.web.ValueCallback2;

import com.belvitec.qjp.pelnovel.me.MineSetting;

public final class MineSettingItemClick implements View.OnClickListener {
    public final MineMenuAdapter viewModel;
    public final MineSetting data;

    public MineSettingItemClick(MineMenuAdapter mineMenuAdapter, MineSetting mineSetting) {
        viewModel = mineMenuAdapter;
        data = mineSetting;
    }

    @Override
    public final void onClick(View view) {
        MineMenuAdapter adapter = viewModel;
        MineSetting data = this.data;

        ValueCallback2<MineSetting> valueCallback2 = adapter.getListener();
        if (valueCallback2 != null) {
            valueCallback2.onValue(data);
        }
    }
}
