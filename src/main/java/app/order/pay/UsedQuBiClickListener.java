/*
 * Flips usedQuBiSelect on any click of the attached view, which also fires the checkbox's change
 * listener if one is set.
 */
package app.order.pay;

import android.view.View;
import android.widget.CheckBox;

public final class UsedQuBiClickListener implements View.OnClickListener {
    public final CheckBox usedQuBiSelect;

    public UsedQuBiClickListener(CheckBox checkBox) {
        this.usedQuBiSelect = checkBox;
    }

    @Override
    public final void onClick(View view) {
        this.usedQuBiSelect.setChecked(!this.usedQuBiSelect.isChecked());
    }
}
