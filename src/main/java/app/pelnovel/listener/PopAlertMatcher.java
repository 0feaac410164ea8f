/*
 * Picks a popup alert from a received list: the first item whose popup condition and type equal
 * the values fixed at construction goes to the listener. When nothing matches, or no listener is
 * set, nothing is called; a null list fails the not-null check.
 */
package app.pelnovel.listener;

import com.belvitec.qjp.pelnovel.common.bean.PopAlertItem;

import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PopAlertMatcher implements Consumer<List<PopAlertItem>> {
    public final int popupCondition;
    public final Function1 listener;
    public final int type;

    public PopAlertMatcher(Function1 listener, int popupCondition, int type) {
        this.listener = listener;
        this.popupCondition = popupCondition;
        this.type = type;
    }

    @Override
    public final void accept(List<PopAlertItem> list) {
        Function1 callback = this.listener;
        int popupCondition = this.popupCondition;
        int type = this.type;
        Intrinsics.checkNotNullExpressionValue(list, "response");
        Object found = null;
        // first item whose popup condition and type both match
        for (Object next : list) {
            PopAlertItem popAlertItem = (PopAlertItem) next;
            boolean matches = true;
            // Both values must agree; for example, with condition 1 and type 2, an item with
            // condition 1 and type 3 is skipped.
            if (popupCondition != popAlertItem.getPopupCondition() || type != popAlertItem.getType()) {
                matches = false;
            }
            if (matches) {
                found = next;
                break;
            }
        }
        PopAlertItem match = (PopAlertItem) found;
        if (match != null && callback != null) {
            callback.invoke(match);
        }
    }
}
