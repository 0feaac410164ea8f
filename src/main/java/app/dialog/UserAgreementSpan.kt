/*
 * Clickable span that opens UserProtocolActivity from its dialog's context and draws the linked
 * text in the blue_policy color with no underline.
 */
package app.dialog

import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.belvitec.qjp.pelnovel.UserProtocolActivity
import com.belvitec.qjp.pelnovel.R

class UserAgreementSpan(val dialog: ProtocolDialog) : ClickableSpan() {
    override fun onClick(widget: View) {
        dialog.context.startActivity(Intent(dialog.context, UserProtocolActivity::class.java))
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = dialog.context.resources.getColor(R.color.blue_policy)
        ds.isUnderlineText = false
    }
}
