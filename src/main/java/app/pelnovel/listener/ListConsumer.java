package app.pelnovel.listener;

import java.util.List;

import j.a.o.d.e_2;
import k.i.a.l_2;
import k.i.b.g_2;

public final class ListConsumer implements e_2 {
    public final l_2 listener;

    public ListConsumer(l_2 listener) {
        this.listener = listener;
    }

    @Override
    public final void accept(Object o) {
        l_2 callback = this.listener;
        List<? extends Object> list = (List<? extends Object>) o;
        // Element type is not checked here, so the listener must know what the list holds.
        if (callback != null) {
            g_2.d(list, "it");
            callback.invoke(list);
        }
    }
}
