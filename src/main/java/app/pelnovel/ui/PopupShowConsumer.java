/*
 * Shows a new-user gift dialog for each popup data item emitted, built with the context captured
 * at construction.
 */
package app.pelnovel.ui;

import android.content.Context;

import app.dialog.NewUserGiftDialog;

import com.belvitec.qjp.pelnovel.common.bean.Popup4NewData;

import io.reactivex.rxjava3.functions.Consumer;

public final class PopupShowConsumer implements Consumer<Popup4NewData> {

    public final Context context;

    public PopupShowConsumer(Context context) {
        this.context = context;
    }

    @Override
    public final void accept(Popup4NewData it) {
        Context context = this.context;
        // With a null context the item is dropped and nothing is shown.
        if (context != null) {
            (new NewUserGiftDialog(context, 0, it, false)).show();
        }
    }
}
