/*
 * On any emitted value, notifies the cash input dialog's confirm listener, if one is set, and then
 * dismisses the dialog. The emitted value itself is ignored.
 */
package app.dialog;

import io.reactivex.rxjava3.functions.Consumer;

public final class DialogDismissConsumer implements Consumer {
    public final CashInputDialog dialog;

    public DialogDismissConsumer(CashInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void accept(Object p0) {
        CashInputDialog dialog = this.dialog;
        CashInputDialog.OnConfirmListener listener = dialog.getConfirmListener();
        if (listener != null) {
            listener.onConfirm();
        }
        // Dismissal runs even when no listener is set.
        dialog.dismiss();
    }
}
