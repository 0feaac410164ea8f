/*
 * Reacts to a check change by setting cbNoUsedQuBiSelect to the opposite of the new state, so the
 * two stay mutually exclusive. The custom layout and the description are shown only while checked.
 */
package app.order.pay;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.report.ReportUtil;

import kotlin.Pair;

public final class NoUsedQuBiCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final CheckBox cbNoUsedQuBiSelect;
    public final LinearLayout customQuBiRelayout;
    public final TextView tvDsp;

    public NoUsedQuBiCheckListener(CheckBox checkBox, LinearLayout linearLayout, TextView textView) {
        this.cbNoUsedQuBiSelect = checkBox;
        this.customQuBiRelayout = linearLayout;
        this.tvDsp = textView;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.cbNoUsedQuBiSelect.setChecked(!isChecked);
        // INVISIBLE rather than GONE keeps the hidden views' space, so the layout does not shift
        // when toggled.
        this.customQuBiRelayout.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
        this.tvDsp.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
        // Only the change to checked is reported, with TabId 2. Unchecking sends nothing.
        if (isChecked) {
            Pair[] pairs = new Pair[1];
            Integer tabId = 2;
            pairs[0] = new Pair<>("TabId", tabId);
            ReportUtil.INSTANCE.report("7", "69", kotlin.collections.MapsKt.hashMapOf(pairs));
        }
    }
}
