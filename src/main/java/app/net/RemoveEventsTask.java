/*
 * Deletes reported events from local storage after a request succeeds. It takes the event cache
 * and batch ids from the callback. While holding the cache's lock, it removes each id's stored
 * entry and then those ids from the cache's list.
 */
package app.net;

import app.analytics.event.EventCache;
import app.analytics.event.EventCache.EventRemovalCallback;
import app.analytics.runtime.PrefsStore;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class RemoveEventsTask implements Runnable {

    public final ResultCallback callback;

    /**
     * The data argument is not stored.
     */
    public RemoveEventsTask(ResultCallback callback, Object data) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // The cast throws ClassCastException unless the callback is an EventRemovalCallback.
        EventRemovalCallback cb = (EventRemovalCallback) callback;
        EventCache cache = cb.eventCache;
        List<Integer> ids = cb.batch.eventIds;
        // 上报成功后，从本地存储中删除这些事件
        synchronized (cache) {
            if (ids != null) {
                Iterator iterator = ids.iterator();
                while (iterator.hasNext()) {
                    String key = "" + (Integer) iterator.next();
                    PrefsStore.ensureInitialized();
                    PrefsStore.editor.remove(key);
                    PrefsStore.editor.apply();
                }
                cache.eventIds.removeAll(ids);
                // Saves the trimmed id list back, so the stored list matches the entries just
                // removed.
                PrefsStore.putObject("sp_event_list", cache.eventIds);
            }
        }
        Objects.requireNonNull((EventRemovalCallback) callback);
    }

}
