package app.pelnovel.ui;

import app.common.Logger;

public final class PushReportSuccessConsumer implements j.a.o.d.e_2 {

    public static final PushReportSuccessConsumer INSTANCE = new PushReportSuccessConsumer();

    @Override
    public final void accept(Object value) {
        Logger.logChunked("RedPushReceiver", "onSuccess report push id");
    }
}
