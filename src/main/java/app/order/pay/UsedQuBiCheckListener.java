/*
 * Works like the unused-QuBi listener with the visibility inverted. On a check change it sets
 * usedQuBiSelect to the opposite of the new state, and it shows the custom layout and the
 * description only while unchecked.
 */
package app.order.pay;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.report.ReportUtil;

import kotlin.Pair;

public final class UsedQuBiCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final CheckBox usedQuBiSelect;
    public final LinearLayout customQuBiRelayout;
    public final TextView tvDsp;

    public UsedQuBiCheckListener(CheckBox checkBox, LinearLayout linearLayout, TextView textView) {
        this.usedQuBiSelect = checkBox;
        this.customQuBiRelayout = linearLayout;
        this.tvDsp = textView;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.usedQuBiSelect.setChecked(!isChecked);
        // The views are visible when unchecked and INVISIBLE when checked, so they keep their
        // layout space either way.
        this.customQuBiRelayout.setVisibility(!isChecked ? View.VISIBLE : View.INVISIBLE);
        this.tvDsp.setVisibility(!isChecked ? View.VISIBLE : View.INVISIBLE);
        // Only the change to checked is reported, with TabId 1, so unchecking sends nothing.
        if (isChecked) {
            Pair[] pairs = new Pair[1];
            Integer tabId = 1;
            pairs[0] = new Pair<>("TabId", tabId);
            ReportUtil.INSTANCE.report("7", "69", kotlin.collections.MapsKt.hashMapOf(pairs));
        }
    }
}
