/*
 * Stores the freight description from received freight data in the shared AppConfig.freightDesc; a
 * null value leaves the earlier description in place.
 */
package app.pelnovel.listener;

import com.belvitec.qjp.pelnovel.common.bean.FreightData;

import io.reactivex.rxjava3.functions.Consumer;

public final class FreightDescConsumer implements Consumer<FreightData> {
    public static final FreightDescConsumer INSTANCE = new FreightDescConsumer();

    @Override
    public final void accept(FreightData o) {
        FreightData freightData = (FreightData) o;
        if (freightData != null) {
            AppConfig.freightDesc = freightData.getFreightDesc();
        }
    }
}
