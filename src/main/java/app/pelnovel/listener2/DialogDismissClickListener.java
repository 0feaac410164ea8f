/*
 * Click listener bound to one ConvertPayload, whose dismissDialog it calls each time the view is
 * clicked.
 */
package app.pelnovel.listener2;

import android.view.View;

import app.pelnovel.listener.dialog.ConvertPayload;

/**
 * Dismisses the given dialog on click.
 */
public final class DialogDismissClickListener implements View.OnClickListener {
    public final ConvertPayload dialog;

    public DialogDismissClickListener(ConvertPayload convertPayload) {
        this.dialog = convertPayload;
    }

    @Override
    public final void onClick(View view) {
        ConvertPayload dialog = this.dialog;
        // A listener built with a null dialog fails here on the first click, not when it is
        // constructed.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");
        dialog.dismissDialog();
    }
}
