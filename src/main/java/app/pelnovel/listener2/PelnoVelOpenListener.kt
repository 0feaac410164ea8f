/*
 * On any signalled source, sends a try-play request for the detail activity's box and reports a
 * click with that box id. A successful response goes to a GoodsItemConsumer built around
 * GoodsSelectHandler, which opens the goods detail dialog; failures go to ApiErrorNotifier.
 */
package app.pelnovel.listener2

import app.pelnovel.listener.ApiErrorNotifier
import app.pelnovel.listener.AppConfig
import app.pelnovel.listener.GoodsItemConsumer
import app.config.network.ApiClient
import app.dialog.DefaultSourceListener
import app.report.ReportUtil
import com.belvitec.qjp.pelnovel.detail.PelnoVelDetailActivity

class PelnoVelOpenListener(private val mActivity: PelnoVelDetailActivity) : DefaultSourceListener() {

    override fun onSource(source: String) {
        val boxId = mActivity.boxId
        val selectHandler = GoodsSelectHandler(mActivity)
        val tvPlayResp = ApiClient.api.tryPlayRequest(boxId)
        tvPlayResp.apply {
            this.successListener = GoodsItemConsumer(selectHandler)
            this.errorListener = ApiErrorNotifier.INSTANCE
            execute()
        }

        val map = hashMapOf<String, Any?>("BoxId" to mActivity.boxId)
        // The click is reported as soon as execute has been called, whatever the request's
        // outcome.
        ReportUtil.reportClick("3", "118", map)
    }
}
