// Stand-in for the MSA OAID SDK's MdidSdkHelper (not on any registry): this device supports no OAID.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;

public class MdidSdkHelper {
    public static int InitSdk(Context context, boolean logEnabled, IIdentifierListener listener) {
        if (listener != null) {
            listener.OnSupport(false, new IdSupplier() {
                public boolean isSupported() { return false; }
                public String getOAID() { return ""; }
                public String getVAID() { return ""; }
                public String getAAID() { return ""; }
            });
        }
        return -1; // not supported
    }
}
