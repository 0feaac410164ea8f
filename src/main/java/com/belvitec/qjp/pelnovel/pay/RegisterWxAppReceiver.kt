/*
 * Registers the app ID with the WeChat open SDK API it was given, every time it receives any
 * broadcast.
 */
package com.belvitec.qjp.pelnovel.pay

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.tencent.mm.opensdk.openapi.IWXAPI

class RegisterWxAppReceiver(val api: IWXAPI) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        api.registerApp("WX_APP_ID_PLACEHOLDER")
    }
}
