/*
 * Lets the back key dismiss the owning ConvertDialogFragment; any other key returns false, leaving
 * it to the dialog's default handling.
 */
package app.pelnovel.listener.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final ConvertDialogFragment owner;

    public DialogKeyListener(ConvertDialogFragment convertDialogFragment) {
        this.owner = convertDialogFragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        ConvertDialogFragment convertDialogFragment = this.owner;
        boolean handled;
        // key code 4 is the back key
        if (keyCode == 4) {
            convertDialogFragment.dismiss();
            // Returning true consumes the event, so the dialog's own back handling does not run as
            // well.
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
