/*
 * Singleton entry point that records an event into the shared EventCache and returns itself, so
 * calls can be chained.
 */
package app.tracking;

import app.analytics.event.EventCache;

import org.json.JSONObject;

public class EventTracker{
    public static boolean debugEnabled = false;
    public static volatile EventTracker instance;

    public static EventTracker getInstance() {/*双重检查的懒加载单例*/
        if (instance == null) {
            synchronized (EventTracker.class) {
                if (instance == null) {
                    instance = new EventTracker();
                }
            }
        }
        return instance;
    }

    public EventTracker recordEvent(int eventType, JSONObject eventDetail) {
        // Every event is added with the third argument set to false.
        EventCache.getInstance().addEvent(eventType, eventDetail,false);
        return this;
    }

}
