/*
 * Opens a NewUserGiftDialog for each received Popup4NewData, built on the gift icon's context.
 * When the icon has no context, the popup data is dropped and no dialog appears.
 */
package app.pelnovel.home;

import android.content.Context;

import app.dialog.NewUserGiftDialog;

import com.belvitec.qjp.pelnovel.common.bean.Popup4NewData;
import com.belvitec.qjp.pelnovel.home.NewUserGiftGloatIconView;

import io.reactivex.rxjava3.functions.Consumer;

public final class NewUserPopupConsumer implements Consumer<Popup4NewData> {
    public final NewUserGiftGloatIconView giftIconView;

    public NewUserPopupConsumer(final NewUserGiftGloatIconView giftIconView) {
        this.giftIconView = giftIconView;
    }

    @Override
    public final void accept(final Popup4NewData popup4NewData) {
        final NewUserGiftGloatIconView giftIconView = this.giftIconView;
        final Context context = giftIconView.getContext();
        if (context != null) {
            new NewUserGiftDialog(context, 0, popup4NewData, false).show();
        }
    }
}
