/*
 * Whatever source string is signalled, reports a click event tagged with the detail activity's box
 * id; the source value itself is ignored.
 */
package app.pelnovel.listener2

import app.dialog.DefaultSourceListener
import app.report.ReportUtil
import com.belvitec.qjp.pelnovel.detail.PelnoVelDetailActivity

class DetailAnalyticsListener(private val mActivity: PelnoVelDetailActivity) : DefaultSourceListener() {

    override fun onSource(source: String) {
        val map = hashMapOf<String, Any?>("BoxId" to mActivity.boxId)
        ReportUtil.reportClick("3", "119", map)
    }
}
