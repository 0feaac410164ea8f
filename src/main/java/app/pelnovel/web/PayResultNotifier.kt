package app.pelnovel.web

import android.content.Intent
import app.pelnovel.AppState
import app.pay.PayResultListener
import com.belvitec.jsnative.widget.IWebViewProxy
import com.belvitec.qjp.pelnovel.base.BaseWebActivity
import com.belvitec.qjp.pelnovel.detail.OpenPelnoVelActivity
import com.belvitec.qjp.pelnovel.h5.bean.PayEntity

/** Notifies H5 of the result, opens [OpenPelnoVelActivity] on success when enabled, then finishes the activity. */
internal class PayResultNotifier(
    private val webProxy: IWebViewProxy?,
    private val callbackId: String?,
    private val callbackName: String?,
    private val activity: BaseWebActivity,
    private val payEntity: PayEntity
) : PayResultListener {

    override fun onResult(success: Boolean, message: String) {
        // H5 gets 200 on success and 400 otherwise. The message is never forwarded.
        webProxy?.send(if (success) 200 else 400, callbackId, callbackName, null)
        if (success) {
            val state = AppState.boxId
            // The open screen starts only when a box id is set (neither 0 nor -1).
            if (state != 0 && state != -1) {
                val boxId = payEntity.boxId
                val orderId = payEntity.orderId
                val intent = Intent(activity, OpenPelnoVelActivity::class.java)
                intent.putExtra("boxId", boxId)
                intent.putExtra("orderId", orderId)
                activity.startActivity(intent)
            }
        }
        // Runs for both outcomes, after any new activity has been started.
        activity.finish()
    }
}
