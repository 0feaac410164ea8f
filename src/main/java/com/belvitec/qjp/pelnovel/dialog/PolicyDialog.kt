/*
 * Shows a policy dialog that cannot be cancelled, whose text carries two tappable titles. Each
 * title opens SystemWebActivity with a title and a web address passed as the key_h5_title and
 * key_h5_url extras. The constructor inflates the layout, builds the spans and wires the agree and
 * disagree buttons to dialogInterfaceListener. The listener is read at tap time, so it only needs
 * to be set before the user taps. Each time the dialog starts, its window background is made
 * transparent.
 */
package com.belvitec.qjp.pelnovel.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.belvitec.qjp.pelnovel.R
import com.belvitec.qjp.pelnovel.common.GlobalApp
import com.belvitec.qjp.pelnovel.databinding.DialogPolicyBinding
import com.belvitec.qjp.pelnovel.extend.click
import com.belvitec.qjp.pelnovel.h5.SystemWebActivity

class PolicyDialog(context: Context, themeResId: Int = R.style.MyDialog) :
    Dialog(context, themeResId) {


    private lateinit var binding: DialogPolicyBinding
    /**
     * While this is null, both buttons do nothing and the dialog stays up, since back presses and
     * outside taps cannot close it.
     */
    var dialogInterfaceListener: DefaultDialogInterfaceListener? = null

    init {
        // Blocks back presses and outside taps, so closing is left to the listener's callbacks or
        // other callers of dismiss.
        setCancelable(false)
        binding = DialogPolicyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        handleSpannableString()
        binding.policyAgree.click {
            dialogInterfaceListener?.onPositiveListener()
        }
        binding.policyNotAgree.click {
            dialogInterfaceListener?.onNegativeListener()
        }
    }

    override fun onStart() {
        super.onStart()
        // The window background is reset on every start, not just once in init.
        window?.setBackgroundDrawableResource(android.R.color.transparent)

    }

    fun handleSpannableString() {
        val content = SpannableString(context.getString(R.string.policy_content))
        val hight1 = "《用户协议》"
        val hight2 = "《隐私政策》"
        // Both titles must appear in policy_content; otherwise indexOf returns -1 and setSpan
        // below throws IndexOutOfBoundsException.
        val start1 = content.indexOf(hight1)
        val start2 = content.indexOf(hight2)

        //用户协议
        val clickableSpanUser1: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                context.startActivity(
                    Intent(context, SystemWebActivity::class.java)
                        .putExtra(
                            "key_h5_title",
                            GlobalApp.get().getString(R.string.setting_agreement)
                        )
                        .putExtra("key_h5_url", " https://h5.docs.example/agreement/index.html")
                )
            }

            // Keeps the default link styling but recolours the title to blue_policy and removes
            // the underline.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = context.resources.getColor(R.color.blue_policy)
                ds.isUnderlineText = false
            }
        }
        //隐私政策
        val clickableSpanPrivacy1: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                context.startActivity(
                    Intent(context, SystemWebActivity::class.java)
                        .putExtra(
                            "key_h5_title",
                            GlobalApp.get().getString(R.string.setting_policy)
                        )
                        .putExtra(
                            "key_h5_url",
                            "https://h5.docs.example/privacy/index.html"
                        )
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = context.resources.getColor(R.color.blue_policy)
                ds.isUnderlineText = false
            }
        }
        // Each span covers the whole bracketed title, so a title found at 10 with length 6 spans
        // 10 to 16; exclusive flags keep the span from growing over text inserted at its edges.
        content.setSpan(clickableSpanUser1, start1, start1 + hight1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        content.setSpan(clickableSpanPrivacy1, start2, start2 + hight2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.policyContent.text = content
        // Without LinkMovementMethod, the TextView would not route taps to the ClickableSpans, and
        // onClick would never run.
        binding.policyContent.movementMethod = LinkMovementMethod.getInstance()

    }

}
