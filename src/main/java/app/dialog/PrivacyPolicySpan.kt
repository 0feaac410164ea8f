/*
 * Clickable span that opens PrivacyProtocolActivity from its dialog's context. It draws the linked
 * text in the blue_policy color without an underline.
 */
package app.dialog

import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.belvitec.qjp.pelnovel.PrivacyProtocolActivity
import com.belvitec.qjp.pelnovel.R

class PrivacyPolicySpan(val dialog: ProtocolDialog) : ClickableSpan() {
    override fun onClick(widget: View) {
        dialog.context.startActivity(Intent(dialog.context, PrivacyProtocolActivity::class.java))
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = dialog.context.resources.getColor(R.color.blue_policy)
        ds.isUnderlineText = false
    }
}
