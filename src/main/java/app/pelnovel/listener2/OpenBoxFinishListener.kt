/*
 * Finishes the open-box activity on any signalled source, unlike OpenBoxCloseListener, which
 * reacts only to "Close".
 */
package app.pelnovel.listener2

import app.dialog.DefaultSourceListener
import com.belvitec.qjp.pelnovel.detail.OpenPelnoVelActivity

class OpenBoxFinishListener(private val activity: OpenPelnoVelActivity) : DefaultSourceListener() {

    override fun onSource(source: String) {
        activity.finish()
    }
}
