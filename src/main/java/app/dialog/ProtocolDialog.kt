/*
 * Consent dialog that cannot be cancelled by the user. Everything is built in init, so binding is
 * ready as soon as the constructor returns. The content string gets clickable spans over its
 * user-agreement and privacy-policy titles. The agree and disagree texts are wired to throttled
 * ProtocolClickAction instances told apart by their first argument. onStart clears the window
 * background.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.RelativeLayout
import android.widget.TextView
import app.ui.binding.ItemThreeTextBinding
import app.util.AppUtils
import com.belvitec.qjp.pelnovel.R

class ProtocolDialog(context: Context, theme: Int = R.style.MyDialog):Dialog(context, theme) {

    var listener: DefaultSourceListener? = null

    lateinit var binding: ItemThreeTextBinding
    init {

        // With cancelling off, the back key cannot close the dialog, so the user must use one of
        // the two buttons.
        setCancelable(false)
        val view = layoutInflater.inflate(R.layout.dialog_policy, null, false)
        val firstText = view.findViewById<TextView>(R.id.policy_agree)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.policy_agree))
        val secondText = view.findViewById<TextView>(R.id.policy_content)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.policy_content))
        val thirdText = view.findViewById<TextView>(R.id.policy_not_agree)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.policy_not_agree))
        val fourthText = view.findViewById<TextView>(R.id.policy_title)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.policy_title))
        // The inflated root must be a RelativeLayout for this cast to succeed.
        binding = ItemThreeTextBinding(view as RelativeLayout, firstText, secondText, thirdText, fourthText)
        setContentView(binding.root)

        // 设置 span 文本
        val span = context.getString(R.string.policy_content)
        val spannableString = SpannableString(span)
        // 超链接
        val userStart = spannableString.indexOf("《用户协议》")
        // Each bracketed title is six characters including both brackets, so start + 6 ends just
        // after the closing bracket. For example, a title found at 10 gets a span over 10 until
        // 16.
        val privacyStart = spannableString.indexOf("《隐私政策》")
        spannableString.setSpan(UserAgreementSpan(this), userStart, userStart + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
        spannableString.setSpan(PrivacyPolicySpan(this), privacyStart, privacyStart + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.secondText.text = spannableString
        // Without LinkMovementMethod the TextView does not pass taps to ClickableSpan.onClick, so
        // the links would not respond.
        binding.secondText.movementMethod = LinkMovementMethod.getInstance()

        AppUtils.throttleClick(binding.firstText, ProtocolClickAction(0, this))
        AppUtils.throttleClick(binding.thirdText, ProtocolClickAction(1, this))
    }

    override fun onStart() {
        super.onStart()
        // 设置 dialog 背景为透明
        val window = window ?: return
        // A transparent window background lets the layout's own background and shape show instead
        // of the theme's panel.
        window.setBackgroundDrawableResource(android.R.color.transparent)
    }
}
