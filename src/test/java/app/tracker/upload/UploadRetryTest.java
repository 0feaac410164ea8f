/*
 * Checks that tracker and growth-log uploads that cannot reach their host are kept and sent later.
 * Each test points a host system property at DEAD, records an event and confirms it stayed local,
 * then points the property at the test server, triggers a resend and polls until the server has
 * the event and the local store is empty. stored() reads the tracker's pending rows through its
 * dispatcher.
 */
package app.tracker.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.analytics.event.EventCache;
import app.datatracker.DataTracker;
import app.report.ReportUtil;
import app.tracker.store.InnoTrackerDispatcher;
import app.tracking.EventTracker;
import com.belvitec.qjp.pelnovel.ShopServerRule;
import java.util.HashMap;
import java.util.List;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Uploads that fail keep their events in the store and send them on a later try. */
@RunWith(RobolectricTestRunner.class)
public class UploadRetryTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    /**
     * A loopback address the tests use as a host whose uploads fail.
     */
    static final String DEAD = "http://127.0.0.1:1";

    List<?> stored(InnoTrackEventCache cache) {
        List<?> events = InnoTrackerDispatcher.getInstance(cache.context).queryEvents(cache.tableName, 20, null);
        // A null query result counts as no stored events.
        return events == null ? List.of() : events;
    }

    @Test
    public void failedTrackerPostIsStoredAndSentOnFlush() {
        InnoTrackEventCache cache = DataTracker.getInstance().manager.innoTrackEventCache;
        System.setProperty("pelnovel.host.collect.example", DEAD);
        ReportUtil.reportClick("mine", "9", new HashMap<>());
        ShopServerRule.idleUntil(() -> stored(cache).size() == 1);
        // The server has not seen the click, so the one stored row is the kept event.
        assertFalse(shop.server.events().toString().contains("mine"));

        System.setProperty("pelnovel.host.collect.example", shop.server.baseUrl());
        DataTracker.getInstance().flush();
        ShopServerRule.idleUntil(() -> shop.server.events().toString().contains("\"page\":\"mine\"") && stored(cache).isEmpty());
    }

    @Test
    public void failedGrowthUploadIsSentAgainAtTheNextStart() throws Exception {
        int before = EventCache.getInstance().eventIds.size();
        System.setProperty("pelnovel.host.eventlog.analytics.example", DEAD);
        EventTracker.getInstance().recordEvent(100200200, new JSONObject().put("member_id", 7));
        EventCache.getInstance().uploadPendingEvents();
        System.setProperty("pelnovel.host.eventlog.analytics.example", shop.server.baseUrl());
        // eventIds grew by exactly one, so the failed event is held by the cache.
        assertEquals(before + 1, EventCache.getInstance().eventIds.size());

        // Clearing the singleton makes getInstance build a new cache as a fresh start would; the
        // event must still reach the server, so it comes from what the new cache finds pending.
        EventCache.instance = null;
        EventCache.getInstance().uploadPendingEvents();
        ShopServerRule.idleUntil(() -> shop.server.events().toString().contains("\"member_id\":7") && EventCache.getInstance().eventIds.isEmpty());
    }
}
