package app.pelnovel.listener;

import com.belvitec.qjp.pelnovel.common.bean.PopAlertItem;

import java.util.List;

import j.a.o.d.e_2;
import k.i.a.l_2;
import k.i.b.g_2;

public final class PopAlertMatcher implements e_2 {
    public final int popupCondition;
    public final l_2 listener;
    public final int type;

    /**
     * Condition and type are compared by exact int equality against every response item.
     */
    public PopAlertMatcher(l_2 listener, int popupCondition, int type) {
        this.listener = listener;
        this.popupCondition = popupCondition;
        this.type = type;
    }

    @Override
    public final void accept(Object o) {
        l_2 callback = this.listener;
        int popupCondition = this.popupCondition;
        int type = this.type;
        List<PopAlertItem> list = (List<PopAlertItem>) o;
        g_2.d(list, "response");
        Object found = null;
        // first item whose popup condition and type both match
        for (Object next : list) {
            PopAlertItem popAlertItem = (PopAlertItem) next;
            boolean matches = true;
            if (popupCondition != popAlertItem.getPopupCondition() || type != popAlertItem.getType()) {
                matches = false;
            }
            if (matches) {
                found = next;
                break;
            }
        }
        PopAlertItem match = (PopAlertItem) found;
        // Nothing is called on an empty list, no match, or no listener, so the listener never
        // receives null here.
        if (match != null && callback != null) {
            callback.invoke(match);
        }
    }
}
