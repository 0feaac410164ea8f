package app.pelnovel.listener;

import com.belvitec.qjp.pelnovel.common.bean.CommonConfigItem;

import java.util.List;

import j.a.o.d.e_2;
import k.i.a.l_2;
import k.i.b.g_2;

public final class CommonConfigConsumer implements e_2 {
    public final String configKey;
    public final l_2 listener;

    public CommonConfigConsumer(l_2 listener, String configKey) {
        this.listener = listener;
        this.configKey = configKey;
    }

    @Override
    public final void accept(Object o) {
        l_2 callback = this.listener;
        String configKey = this.configKey;
        List<CommonConfigItem> list = (List<CommonConfigItem>) o;
        g_2.d(list, "it");
        // All items go into the shared map before matching, so a later duplicate key overwrites an
        // earlier value.
        for (CommonConfigItem commonConfigItem : list) {
            AppConfig.configMap.put(commonConfigItem.getConfigKey(), commonConfigItem.getConfigValue());
        }
        Object found = null;
        for (Object next : list) {
            if (g_2.a(((CommonConfigItem) next).getConfigKey(), configKey)) {
                found = next;
                break;
            }
        }
        CommonConfigItem match = (CommonConfigItem) found;
        // The listener gets the first item with the requested key, or null when none matches, and
        // is called either way.
        if (callback != null) {
            callback.invoke(match);
        }
    }
}
