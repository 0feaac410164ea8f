/*
 * Logs a tab switch as the hash codes of the previous view, or 0 when there is none, and the first
 * selected view.
 */
package app.pelnovel.home

import android.view.View
import app.common.Logger

object TabSelectLogger :
    (View?, List<View>, Boolean, Boolean) -> Unit {
    override fun invoke(
        preView: View?,
        selectViewList: List<View>,
        select: Boolean,
        fromClick: Boolean
    ) {
        val target = selectViewList.first()
        Logger.logInfo(
            "alexChenTab---->",
            "fromView:${preView?.hashCode() ?: 0} toView:${target.hashCode()}"
        )
    }
}
