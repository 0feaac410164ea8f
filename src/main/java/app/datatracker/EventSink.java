/*
 * Receives track events in batches through write; DataTracker.flush calls flush on every
 * registered sink.
 */
package app.datatracker;

import com.norvarel.platform.datatracker.TrackEvent;

import java.util.List;

public interface EventSink<T extends TrackEvent> {

    public void flush();

    public void write(List<T> events);

}
