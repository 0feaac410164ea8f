// Stand-in for the Brinotia push SDK's BrinotiaPushMethod (not on any registry): launching registers this
// install under its guid (made once, then kept) and gives the guid to the receiver.
package com.brinotia.innotechpush;

import android.app.Activity;
import android.content.Context;

import com.brinotia.innotechpush.utils.TokenUtils;

import java.util.UUID;

public class BrinotiaPushMethod {
    public static void launcher(Activity activity) {
        Context context = activity.getApplicationContext();
        String guid = TokenUtils.getGuid(context);
        if (guid == null) {
            guid = UUID.randomUUID().toString();
            TokenUtils.saveGuid(context, guid);
        }
        BrinotiaPushManager.getInstance().deliverGuid(context, guid);
    }
}
