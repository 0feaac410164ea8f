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

class ProtocolDialog(context: Context, theme: Int = 2131951880):Dialog(context, theme) {

    var listener: DefaultSourceListener? = null

    lateinit var binding: ItemThreeTextBinding
    init {

        // With cancelable false, neither the back key nor an outside touch can cancel it; the
        // clickable texts close it.
        setCancelable(false)
        val view = layoutInflater.inflate(2131558490, null, false)
        val firstText = view.findViewById<TextView>(2131362490)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362490))
        val secondText = view.findViewById<TextView>(2131362491)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362491))
        val thirdText = view.findViewById<TextView>(2131362492)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362492))
        val fourthText = view.findViewById<TextView>(2131362493)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362493))
        binding = ItemThreeTextBinding(view as RelativeLayout, firstText, secondText, thirdText, fourthText)
        setContentView(binding.root)

        // 设置 span 文本
        val span = context.getString(2131886305)
        val spannableString = SpannableString(span)
        // 超链接
        val userStart = spannableString.indexOf("《用户协议》")
        val privacyStart = spannableString.indexOf("《隐私政策》")
        // 6 is the length of a bracketed title: "《用户协议》" is 1 + 4 + 1 characters.
        spannableString.setSpan(UserAgreementSpan(this), userStart, userStart + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(PrivacyPolicySpan(this), privacyStart, privacyStart + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.secondText.text = spannableString
        // Without LinkMovementMethod the two ClickableSpans receive no clicks.
        binding.secondText.movementMethod = LinkMovementMethod.getInstance()

        // firstText passes action 0 and thirdText passes action 1 to ProtocolClickAction.
        AppUtils.throttleClick(binding.firstText, ProtocolClickAction(0, this))
        AppUtils.throttleClick(binding.thirdText, ProtocolClickAction(1, this))
    }

    override fun onStart() {
        super.onStart()
        // 设置 dialog 背景为透明
        val window = window ?: return
        window.setBackgroundDrawableResource(android.R.color.transparent)
    }
}
