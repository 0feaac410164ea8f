package app.tracker.upload;

import app.tracker.store.EventStore.EventStoreListener;

import java.util.List;

/**
 * Forwards events reported by the store to the owning CmdDelayTracker's listener, and does nothing
 * when that listener is null.
 */
public class DbStoreListener implements EventStoreListener {

    public final CmdDelayTracker owner;

    public DbStoreListener(CmdDelayTracker owner) {
        this.owner = owner;
    }

    @Override
    public void onEventsStored(List list) {
        if (owner.listener == null) return;
        owner.listener.write(list);
    }
}
