/*
 * Hands the events the inno dispatcher reports as stored to the owning cache's listener, which the
 * registry sets to the inno instant sender; with no listener they are dropped.
 */
package app.tracker.upload;

import app.tracker.store.EventStore;

import java.util.List;

public class ForwardingResultCallback implements EventStore.EventStoreListener {
    public final InnoTrackEventCache owner;

    public ForwardingResultCallback(InnoTrackEventCache owner) {
        this.owner = owner;
    }

    @Override
    public void onEventsStored(List events) {
        if (owner.listener == null) {
            return;
        }
        owner.listener.write(events);
    }
}
