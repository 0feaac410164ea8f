/*
 * Collects the events of one upload in the order they are added; both putEvent forms append and
 * keep duplicates.
 */
package com.garrarel.analytics.data.databean;

import java.util.ArrayList;
import java.util.List;

/** The events of one upload. */
public class RequestDataInfo {
    public final List<EventInfo> events = new ArrayList<>();

    public void putEvent(EventInfo event) {
        events.add(event);
    }

    public void putEvent(List<EventInfo> list) {
        events.addAll(list);
    }
}
