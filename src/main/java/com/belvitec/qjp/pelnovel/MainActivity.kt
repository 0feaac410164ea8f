/*
 * Runs the main screen's startup work in onCreate: a show report with the time since launch, an
 * upgrade check, a config load, a freight-description request, a cold-start open report, push
 * launcher setup, WeChat registration and a first-install request. Push payloads in the launching
 * intent, and in later intents from onNewIntent, are checked for an order-list target. AppGlobals
 * and a preference flag carry state between launches, and the WeChat receiver is kept in a field
 * so onDestroy can unregister it.
 */
package com.belvitec.qjp.pelnovel

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import app.pelnovel.core.main.FirstOpenCallback
import app.pelnovel.core.main.FirstOpenErrorListener
import app.pelnovel.NavigationHelper
import app.pelnovel.MainUpgradeCallback
import app.pelnovel.listener.AppConfig
import app.pelnovel.listener.AppGlobals
import app.pelnovel.listener.FreightDescConsumer
import app.config.network.ApiClient
import app.report.ReportUtil
import app.common.PrefsHelper
import app.upgrade.UpdateManager
import app.upgrade.UpgradeCallbackAdapter
import com.google.gson.Gson
import com.brinotia.component.upgrade.AppUpgrade
import com.brinotia.innotechpush.BrinotiaPushMethod
import com.belvitec.qjp.pelnovel.base.BaseActivity
import com.belvitec.qjp.pelnovel.common.bean.PushData
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class MainActivity : BaseActivity() {

    companion object {
        const val defaultIndex = 0
    }

    /**
     * Parses the intent_data extra as JSON. If the extra is missing, Gson returns null and nothing
     * opens. A PushData whose openpage equals "orderList" opens the task page with its status in
     * standard mode.
     */
    private fun openOrderListFromPush() {
        val content = intent.getStringExtra("intent_data")
        val data = Gson().fromJson(content, PushData::class.java)
        if (data != null && data.openpage == PushTargetType.ORDER_LIST.value) {
            NavigationHelper.openTask(this, data.status, "standard")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Milliseconds since PelnoVelApplication.onCreate stamped launchTime. For example, a
        // launch at 1000 and a current time of 1800 give 800 for the time field.
        val t = System.currentTimeMillis() - AppGlobals.launchTime

        ReportUtil.reportShow(
            "1", "5", hashMapOf(
                "time" to t
            )
        )

        // One adapter wraps both the shared UpdateManager and a MainUpgradeCallback tied to this
        // activity.
        AppUpgrade.getInstance().checkAppUpgrade(
            UpgradeCallbackAdapter(
                UpdateManager.getInstance(),
                MainUpgradeCallback(this)
            )
        )

        // The completion block is empty, so nothing here depends on the config result.
        AppConfig.loadConfig("") {
        }

        val request2 = ApiClient.api.newFreightDescRequest()

        // Only a success listener is attached to this request.
        request2.successListener = FreightDescConsumer.INSTANCE
        request2.execute()

        // coldStart is set true only in Application.onCreate. That makes this open report fire once
        // per process, even when the activity is recreated.
        if (AppGlobals.coldStart) {
            AppGlobals.coldStart = false

            ReportUtil.reportShow(
                "1", "1", hashMapOf(
                    "opentype" to 0
                )
            )
        }

        // attachBaseContext in the application turned debugMode on, and it is switched off here
        // before the push launcher starts.
        AppGlobals.debugMode = false
        BrinotiaPushMethod.launcher(this)

        openOrderListFromPush()

        // The receiver below captures this same instance and registers it again on each refresh
        // broadcast.
        var api: IWXAPI = WXAPIFactory.createWXAPI(this, "wx_app_id_placeholder", true)
        api.registerApp("wx_app_id_placeholder")
        // registers the app again whenever WeChat asks for a refresh
        registerReceiver(
            object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    api.registerApp("wx_app_id_placeholder")
                }
            }.also { wxRefreshReceiver = it },
            IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP")
        )


        // The key defaults to true. The flag is written false before the request is sent, so the
        // request goes out at most once per stored preferences, even if it fails.
        if (PrefsHelper.Holder.INSTANCE.prefs.getBoolean("key_first_open_app_v1", true)) {
            PrefsHelper.Holder.INSTANCE.prefs.edit().putBoolean("key_first_open_app_v1", false).apply()
            var request = ApiClient.api.newRequest("","")
            request.successListener = FirstOpenCallback(this)
            request.errorListener = FirstOpenErrorListener
            request.execute()
        }

    }

    /** The WeChat refresh receiver registered in onCreate, unregistered in onDestroy. */
    private var wxRefreshReceiver: BroadcastReceiver? = null

    override fun onDestroy() {
        wxRefreshReceiver?.let { unregisterReceiver(it) }
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that openOrderListFromPush, which reads the intent
        // property, sees the new push.
        setIntent(intent)
        openOrderListFromPush()
    }

}
