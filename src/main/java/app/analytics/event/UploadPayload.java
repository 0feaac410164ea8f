/*
 * Pairs an encoded request body with the ids of the events it carries.
 */
package app.analytics.event;

import java.util.List;

public class UploadPayload {
    public String payload; // 上报事件
    public List<Integer> eventIds; // 事件Id
}
