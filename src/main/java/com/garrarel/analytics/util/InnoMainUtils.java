/*
 * Probes once for the com.inno.innosdk.pb.InnoMain class. When it is present, copies its token and
 * seed values into CoreConstant's static fields.
 */
package com.garrarel.analytics.util;

import android.content.Context;

import com.garrarel.analytics.CoreConstant;
import com.inno.innosdk.pb.InnoMain;
import com.inno.innosdk.pb.InnoValue;

public class InnoMainUtils {
    public static Boolean mHasInnoMainClass;

    public static boolean isSupportInno() {
        // A null value means not yet probed; after the first call the cached answer is returned.
        // Catching Throwable also covers NoClassDefFoundError.
        if (mHasInnoMainClass != null) {
            return mHasInnoMainClass;
        }
        try {
            Class.forName("com.inno.innosdk.pb.InnoMain");
            mHasInnoMainClass = Boolean.TRUE;
        } catch (Throwable e) {
            mHasInnoMainClass = Boolean.FALSE;
        }
        return mHasInnoMainClass;
    }

    public static void fillTkidTuid(Context context){
        if(!isSupportInno() || context==null){
            return;
        }
        try {
            InnoValue inv = InnoMain.getInnoValue(context);
            CoreConstant.TKID = inv.getTk();
            CoreConstant.INNOSEED = inv.getInnoSeed();
        }catch (Throwable ignored) {
            // If getInnoValue fails, only TKID is filled through loadInfo, and INNOSEED keeps its
            // previous value.
            try{
                CoreConstant.TKID = InnoMain.loadInfo(context);
            }catch (Throwable ignored2) {}

        }
    }
}
