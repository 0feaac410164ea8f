/*
 * Consumes a list of config items from an RxJava stream. It first copies every key and value pair
 * into the shared AppConfig.configMap, then hands the listener the first item whose key equals
 * configKey, or null if none does.
 */
package app.pelnovel.listener;

import com.belvitec.qjp.pelnovel.common.bean.CommonConfigItem;

import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CommonConfigConsumer implements Consumer<List<CommonConfigItem>> {
    public final String configKey;
    public final Function1 listener;

    public CommonConfigConsumer(Function1 listener, String configKey) {
        this.listener = listener;
        this.configKey = configKey;
    }

    @Override
    public final void accept(List<CommonConfigItem> list) {
        Function1 callback = this.listener;
        String configKey = this.configKey;
        Intrinsics.checkNotNullExpressionValue(list, "it");
        for (CommonConfigItem commonConfigItem : list) {
            AppConfig.configMap.put(commonConfigItem.getConfigKey(), commonConfigItem.getConfigValue());
        }
        Object found = null;
        // The search starts from the front, so with duplicate keys the earliest matching item is
        // passed on; an empty list yields null.
        for (Object next : list) {
            if (Intrinsics.areEqual(((CommonConfigItem) next).getConfigKey(), configKey)) {
                found = next;
                break;
            }
        }
        CommonConfigItem match = (CommonConfigItem) found;
        if (callback != null) {
            callback.invoke(match);
        }
    }
}
