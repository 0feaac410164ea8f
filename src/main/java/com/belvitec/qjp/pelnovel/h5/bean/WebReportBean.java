/*
 * Serializable bean for one web report event, holding a page number, an action, an event ID and a
 * map of string event data; every field starts null and is reached only through plain getters and
 * setters.
 */
package com.belvitec.qjp.pelnovel.h5.bean;

import java.io.Serializable;
import java.util.HashMap;

public class WebReportBean implements Serializable {

    public static final String ACTION_SHOW = "show"; //展示事件
    public static final String ACTION_CLICK = "click"; //点击事件
    public static final String ACTION_CLOSE = "close"; //关闭事件

    private String pageNo;

    /**
     * show 展示、 click 点击、 close 关闭、
     */
    private String action;

    /**
     * 事件ID
     */
    private String  eventId;

    private HashMap<String,String> eventData;

    public String getAction() {
        return action;
    }

    public HashMap<String, String> getEventData() {
        return eventData;
    }

    public String getEventId() {
        return eventId;
    }

    public String getPageNo() {
        return pageNo;
    }

    /**
     * Any string is accepted; nothing checks it against the ACTION_ constants.
     */
    public void setAction(String action) {
        this.action = action;
    }

    /**
     * Keeps the caller's map itself rather than a copy, so later changes to that map show through
     * getEventData.
     */
    public void setEventData(HashMap<String, String> eventData) {
        this.eventData = eventData;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

}
