/*
 * Lets a click on the attached view toggle cbNoUsedQuBiSelect. Because setChecked changes the
 * state, it also fires that checkbox's own change listener if one is set.
 */
package app.order.pay;

import android.view.View;
import android.widget.CheckBox;

public final class NoUsedQuBiClickListener implements View.OnClickListener {
    public final CheckBox cbNoUsedQuBiSelect;

    public NoUsedQuBiClickListener(CheckBox checkBox) {
        this.cbNoUsedQuBiSelect = checkBox;
    }

    @Override
    public final void onClick(View view) {
        this.cbNoUsedQuBiSelect.setChecked(!this.cbNoUsedQuBiSelect.isChecked());
    }
}
