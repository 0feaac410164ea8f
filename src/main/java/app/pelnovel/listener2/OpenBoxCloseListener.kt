/*
 * Finishes the open-box activity only when the signalled source is exactly "Close"; any other
 * source is ignored.
 */
package app.pelnovel.listener2

import app.dialog.DefaultSourceListener
import com.belvitec.qjp.pelnovel.detail.OpenPelnoVelActivity

class OpenBoxCloseListener(private val activity: OpenPelnoVelActivity) : DefaultSourceListener() {

    override fun onSource(source: String) {
        if ("Close" == source) {
            activity.finish()
        }
    }
}
