/*
 * Forwards each received list unchanged to an optional listener. Without a listener the list is
 * dropped, and a null list fails the not-null check before the listener runs.
 */
package app.pelnovel.listener;

import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ListConsumer<T> implements Consumer<List<T>> {
    public final Function1 listener;

    public ListConsumer(Function1 listener) {
        this.listener = listener;
    }

    @Override
    public final void accept(List<T> list) {
        Function1 callback = this.listener;
        if (callback != null) {
            Intrinsics.checkNotNullExpressionValue(list, "it");
            callback.invoke(list);
        }
    }
}
