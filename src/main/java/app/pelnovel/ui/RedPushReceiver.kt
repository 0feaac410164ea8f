/*
 * Handles push callbacks from the push SDK. A clicked notification's custom payload opens
 * MainActivity or SplashActivity in a fresh task. A received guid is stored on the application and
 * uploaded with fixed success and error consumers. Pass-through messages and arriving
 * notifications only reach super, plus logging for pass-through. Each override calls super first.
 */
package app.pelnovel.ui

import android.content.Context
import android.content.Intent
import app.pelnovel.listener.AppGlobals
import app.common.Logger
import app.config.network.ApiClient
import com.brinotia.innotechpush.bean.BrinotiaMessage
import com.brinotia.innotechpush.receiver.PushReciver
import com.belvitec.qjp.pelnovel.PelnoVelApplication
import com.belvitec.qjp.pelnovel.MainActivity
import com.belvitec.qjp.pelnovel.SplashActivity

class RedPushReceiver : PushReciver() {
    /**
     * 启动目标页面
     * @param data 跳转携带数据
     */
    fun startTargetActivity(context: Context?, data: String?) {
        // With debugMode off and foreground true, the app opens MainActivity directly; otherwise it
        // goes through SplashActivity. Both carry the payload as "intent_data".
        if (!AppGlobals.debugMode && AppGlobals.foreground) {
            val intent = Intent(context, MainActivity::class.java).apply {
                // CLEAR_TASK has effect only together with NEW_TASK. The pair replaces any
                // existing task, and NEW_TASK also lets a receiver context start an activity.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("intent_data", data)
            }
            // A null context starts nothing, so the intent is built but dropped.
            context?.startActivity(intent)
        } else {
            val intent = Intent(context, SplashActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("intent_data", data)
            }
            context?.startActivity(intent)
        }
    }


    override fun onNotificationMessageArrived(context: Context?, message: BrinotiaMessage?, extra: String?) {
        super.onNotificationMessageArrived(context, message, extra)
    }

    override fun onNotificationMessageClicked(context: Context?, message: BrinotiaMessage?, extra: String?) {
        super.onNotificationMessageClicked(context, message, extra)
        // Nothing opens unless both message and its custom field are non-null. Any exception from
        // starting the activity is swallowed, so a failed launch stays silent.
        message?.custom?.let {
            try {
                startTargetActivity(context, it)
            } catch (_: Exception) {
            }
        }
    }

    override fun onReceiveGuid(context: Context?, message: String?) {
        super.onReceiveGuid(context, message)
        // Stored before the null check, so a null guid overwrites any earlier token.
        PelnoVelApplication.instance.pushToken = message
        Logger.logChunked("RedPushReceiver", "guid:" + message)
        message?.let {
            // The upload runs only for a non-null guid, and its outcome goes to the shared
            // consumer instances.
            val request = ApiClient.api.uploadPushGuid(it)
            request.successListener = PushReportSuccessConsumer.INSTANCE
            request.errorListener = PushReportErrorConsumer.INSTANCE
            request.execute()
        }
    }

    //透传消息到达此处
    override fun onReceivePassThroughMessage(context: Context?, message: BrinotiaMessage?, extra: String?) {
        super.onReceivePassThroughMessage(context, message, extra)
        val contentStr = message?.content
        val titleStr = message?.title
        val dataStr = message?.data
        // Builds a log text only; the message's fields drive no behavior here.
        var extraStr = "" +
                " ==app== contentStr:" + contentStr +
                " titleStr:" + titleStr +
                " contentStr:" + contentStr +
                " data:" + dataStr
        Logger.logChunked("RedPushReceiver", "metodName:" + "onReceivePassThroughMessage" + extraStr)
        Logger.logChunked("RedPushReceiver", "mPushMessage:" + message?.custom)
    }
}
