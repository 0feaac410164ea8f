/*
 * Logs each tab switch as the hash codes of the previous tab view and the first selected tab view,
 * writing 0 when there is no previous view.
 */
package app.pelnovel.home2

import android.view.View
import app.common.Logger

object TabSelectLogger : (View?, List<View>, Boolean, Boolean) -> Unit {
    override fun invoke(fromView: View?, selectViewList: List<View>, reselect: Boolean, fromUser: Boolean) {
        val curView = selectViewList.first()
        Logger.logInfo("devLogTab---->", "fromView:${fromView?.hashCode() ?: 0} toView:${curView.hashCode()}")
    }
}
