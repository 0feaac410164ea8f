package app.pelnovel.ui;

import app.common.Logger;

import com.belvitec.qjp.pelnovel.common.network.ApiException;

public final class PushReportErrorConsumer implements j.a.o.d.e_2 {

    public static final PushReportErrorConsumer INSTANCE = new PushReportErrorConsumer();

    @Override
    public final void accept(Object value) {
        Logger.logChunked("RedPushReceiver", "onError report push id msg" + ((ApiException) value).getMsg());
    }
}
