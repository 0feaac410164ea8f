/*
 * Fills the balance cash screen from a FullCashs result. The subtitle gets the balance, converted
 * from cents and formatted. The list adapter gets the cash entries plus a selected position, which
 * is the last entry with status 2. The recycler view is then scrolled so that entry lands about
 * two rows below the first visible one. When the list is null or empty, only the balance text
 * changes.
 */
package app.cash.list;

import android.app.Application;
import android.text.Html;
import android.widget.TextView;

import app.pelnovel.listener.AppGlobals;
import app.ui.binding.ListPageBinding;
import app.common2.Helpers;

import com.belvitec.qjp.pelnovel.cash.BalanceCashActivity;
import com.belvitec.qjp.pelnovel.common.bean.FullCashInfoData;
import com.belvitec.qjp.pelnovel.common.bean.FullCashs;

import io.reactivex.rxjava3.functions.Consumer;
import java.math.RoundingMode;
import java.util.Collection;
import com.belvitec.qjp.pelnovel.R;

public final class CashInfoConsumer implements Consumer<FullCashs> {
    public final BalanceCashActivity activity;

    public CashInfoConsumer(BalanceCashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(FullCashs p0) {
        BalanceCashActivity activity = this.activity;
        FullCashs cashs = (FullCashs) p0;
        ListPageBinding binding = activity.binding;
        TextView tvBalance = binding.subtitleText;
        Application application = AppGlobals.application;
        // The balance is in cents; decimals are shown only when there is a fractional part.
        int balance = cashs.getBalance();
        // For example, 1250 gives 2 digits and is shown as 12.50, while 1200 gives 0 digits and is
        // shown as 12.
        int digits = balance % 100 == 0 ? 0 : 2;
        double cash = balance * 1.0 / 100.0;
        String text = Helpers.formatNumber(Helpers.createNumberFormat(digits, digits), RoundingMode.FLOOR, false, cash);
        tvBalance.setText(Html.fromHtml(application.getString(R.string.balance_cash_value, text)));
        Collection list = cashs.getList();
        if (list != null && !list.isEmpty()) {
            // Position of the last item whose status is 2
            int selected = -1;
            int size = cashs.getList().size();
            for (int i = 0; i < size; i++) {
                if (((FullCashInfoData) cashs.getList().get(i)).getStatus() == 2) {
                    selected = i;
                }
            }
            // A selected value of -1 is passed when no entry has status 2.
            CashListAdapter adapter = activity.mAdapter;
            adapter.setSelectedPosition(selected);
            adapter.setList(cashs.getList());
            // For example, selected 5 scrolls to position 3. Selected 2 or less, including -1,
            // gives a target of 0 or below and leaves the scroll alone.
            int target = selected - 2;
            if (target > 0) {
                activity.binding.recyclerView.scrollToPosition(target);
            }
        }
    }
}
