/*
 * Confirm handler for a dialog that behaves exactly like DialogCancelClickListener: it sends an
 * empty string to the optional listener and then dismisses the dialog.
 */
package app.pelnovel.ui;

import android.view.View;

import app.pelnovel.listener.dialog.CancelableDialog;
import app.pelnovel.listener.dialog.ConvertPayload;
import app.dialog.SourceListener;

public final class DialogConfirmClickListener implements View.OnClickListener {

    public final SourceListener listener;
    public final ConvertPayload dialogController;

    public DialogConfirmClickListener(SourceListener listener, ConvertPayload dialogController) {
        this.listener = listener;
        this.dialogController = dialogController;
    }

    @Override
    public final void onClick(View view) {
        SourceListener sourceListener = this.listener;
        CancelableDialog controller = dialogController;
        if (sourceListener != null) {
            sourceListener.onSource("");
        }

        // Dismissal comes after the listener call, so the listener runs while the dialog is still
        // showing; the controller must not be null.
        controller.dismiss();
    }
}
