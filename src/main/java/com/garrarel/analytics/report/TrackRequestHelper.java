/*
 * Turns one event or a batch of events into a TrackData. The events go into a RequestDataInfo,
 * which is serialized to JSON, gzip-compressed and Base64-encoded. The hash code of each event is
 * kept with the payload so that GrowthReportHelper can release the cached copies after a
 * successful send.
 */
package com.garrarel.analytics.report;

import com.garrarel.analytics.data.databean.EventInfo;
import com.garrarel.analytics.data.databean.RequestDataInfo;
import com.garrarel.analytics.util.Base64Util;
import com.garrarel.analytics.util.EncryptUtils;
import com.garrarel.analytics.util.JSONUtils;

import java.util.ArrayList;
import java.util.List;

public class TrackRequestHelper {

    public static TrackData getTrackJsonData(EventInfo eventInfo) {
        RequestDataInfo requestDataInfo = new RequestDataInfo();
        requestDataInfo.putEvent(eventInfo);
        return generateTrackData(requestDataInfo, eventInfo, null);
    }

    public static TrackData getTrackJsonData(List<EventInfo> eventInfos) {
        RequestDataInfo requestDataInfo = new RequestDataInfo();
        requestDataInfo.putEvent(eventInfos);
        return generateTrackData(requestDataInfo, null, eventInfos);
    }


    /**
     * 上报协议一：利用gzip压缩后进行base64编码
     */
    public static String reportProtocol1(RequestDataInfo requestData) {
        String requestString = JSONUtils.toJSONString(requestData);
        byte[] gzipByte = EncryptUtils.gzipData(requestString);
        // Base64 output is ASCII, so building the String with the default charset does not alter
        // it.
        String jsonBase64String = new String(Base64Util.encode(gzipByte, 2));
        return jsonBase64String;
    }

    /**
     * 拼接上报信息，并记录所含事件的编码，供上报成功后清除缓存使用
     */
    public static TrackData generateTrackData(RequestDataInfo requestData, EventInfo eventInfo, List<EventInfo> eventInfos) {
        TrackData data = new TrackData();
        String reportJsonStr = reportProtocol1(requestData);
        data.setRequestDataStr(reportJsonStr);

        // The two getTrackJsonData overloads pass either eventInfo or eventInfos, never both; a
        // batch of three events gives three codes, in list order.
        List<Integer> eventCodeList = new ArrayList<>();
        if (eventInfo != null) {
            eventCodeList.add(eventInfo.hashCode());
        }
        if (eventInfos != null && !eventInfos.isEmpty()) {
            for (EventInfo info : eventInfos) {
                eventCodeList.add(info.hashCode());
            }
        }
        data.setEventCodeList(eventCodeList);
        return data;
    }

}
