// Stand-in for the Brinotia push SDK's receiver base class (not on any registry); the app overrides what it handles.
package com.brinotia.innotechpush.receiver;

import android.content.Context;

import com.brinotia.innotechpush.bean.BrinotiaMessage;

public class PushReciver {
    public void onNotificationMessageArrived(Context context, BrinotiaMessage message, String extra) {
    }

    public void onNotificationMessageClicked(Context context, BrinotiaMessage message, String extra) {
    }

    public void onReceiveGuid(Context context, String guid) {
    }

    public void onReceivePassThroughMessage(Context context, BrinotiaMessage message, String extra) {
    }
}
