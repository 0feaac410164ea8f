package app.dialog

import android.view.View

/**
 * Buttons of the privacy dialog: action 0 agrees (listener.onHide), any other declines (listener.onShow).
 */
class ProtocolClickAction(private val action: Int, private val dialog: ProtocolDialog) : (View) -> Unit {

    override fun invoke(it: View) {
        if (action == 0) dialog.listener?.onHide() else dialog.listener?.onShow()
    }
}
