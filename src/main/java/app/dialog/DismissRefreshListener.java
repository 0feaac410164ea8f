/*
 * Whenever the new-user gift dialog is dismissed, whatever way it was closed, publishes true to
 * the login state held by AppState.
 */
package app.dialog;

import android.content.DialogInterface;

import app.pelnovel.AppState;

public final class DismissRefreshListener implements DialogInterface.OnDismissListener {
    public final NewUserGiftDialog owner;

    public DismissRefreshListener(NewUserGiftDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        AppState.INSTANCE.getLoginState().setValue(true);
    }
}
