package app.pelnovel.ui;

import android.content.Context;

import app.dialog.NewUserGiftDialog;

import com.belvitec.qjp.pelnovel.common.bean.Popup4NewData;

public final class PopupShowConsumer implements j.a.o.d.e_2 {

    public final Context context;

    public PopupShowConsumer(Context context) {
        this.context = context;
    }

    @Override
    public final void accept(Object value) {
        Context context = this.context;
        Popup4NewData it = (Popup4NewData) value;
        if (context != null) {
            (new NewUserGiftDialog(context, 0, it, false, 10)).show();
        }
    }
}
