// Stand-in for the Brinotia push SDK's BrinotiaPushManager (not on any registry): keeps the app's receiver;
// a run or test delivers messages to it through the deliver* methods (no push server is involved).
package com.brinotia.innotechpush;

import android.content.Context;

import com.brinotia.innotechpush.bean.BrinotiaMessage;
import com.brinotia.innotechpush.receiver.PushReciver;

public class BrinotiaPushManager {
    private static final BrinotiaPushManager INSTANCE = new BrinotiaPushManager();
    private volatile PushReciver receiver;

    public static BrinotiaPushManager getInstance() {
        return INSTANCE;
    }

    public void setPushRevicer(PushReciver receiver) {
        this.receiver = receiver;
    }

    public void deliverGuid(Context context, String guid) {
        PushReciver r = receiver;
        if (r != null) r.onReceiveGuid(context, guid);
    }

    public void deliverNotificationArrived(Context context, BrinotiaMessage message) {
        PushReciver r = receiver;
        if (r != null) r.onNotificationMessageArrived(context, message, null);
    }

    public void deliverNotificationClicked(Context context, BrinotiaMessage message) {
        PushReciver r = receiver;
        if (r != null) r.onNotificationMessageClicked(context, message, null);
    }

    public void deliverPassThrough(Context context, BrinotiaMessage message) {
        PushReciver r = receiver;
        if (r != null) r.onReceivePassThroughMessage(context, message, null);
    }
}
