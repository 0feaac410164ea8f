package app.pelnovel.listener;

import com.belvitec.qjp.pelnovel.common.bean.FreightData;

import j.a.o.d.e_2;

public final class FreightDescConsumer implements e_2 {
    public static final FreightDescConsumer INSTANCE = new FreightDescConsumer();

    @Override
    public final void accept(Object o) {
        FreightData freightData = (FreightData) o;
        AppConfig appConfig = AppConfig.INSTANCE;
        // Null data leaves the previously stored freight description as it was rather than
        // clearing it.
        if (freightData != null) {
            AppConfig.freightDesc = freightData.getFreightDesc();
        }
    }
}
