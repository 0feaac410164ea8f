package app.pelnovel.listener2;

import android.view.View;

import app.pelnovel.listener.dialog.CancelableDialog;
import app.pelnovel.listener.dialog.ConvertPayload;

/**
 * Dismisses the given dialog on click. The ConvertPayload is used only through its
 * CancelableDialog type.
 */
public final class DialogDismissClickListener implements View.OnClickListener {
    public final ConvertPayload $dialog;

    public DialogDismissClickListener(ConvertPayload convertPayload) {
        this.$dialog = convertPayload;
    }

    @Override
    public final void onClick(View view) {
        CancelableDialog dialog = this.$dialog;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");
        dialog.dismissDialog();
    }
}
