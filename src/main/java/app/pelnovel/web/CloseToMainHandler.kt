package app.pelnovel.web

import app.pelnovel.NavigationHelper
import app.dialog.DefaultSourceListener
import com.belvitec.qjp.pelnovel.base.BaseWebActivity

/** Returns to the main screen when "Close" is reported. */
internal class CloseToMainHandler(private val activity: BaseWebActivity) : DefaultSourceListener() {
    override fun onSource(source: String) {
        // Any other source is ignored. "Close" opens tab 1 in singleTask mode.
        if (source == "Close") NavigationHelper.openWarehouse(activity, 1, "singleTask")
    }
}
