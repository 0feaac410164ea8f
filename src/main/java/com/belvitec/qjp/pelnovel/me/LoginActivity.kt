/*
 * Runs the phone-number login form: editText2 takes the number, editText takes the code, textView1
 * requests an SMS code and textView2 submits the login. Two text watchers keep those buttons
 * enabled only while the inputs are long enough, and the click handlers live in separate listener
 * classes that receive this activity. On success, finishWithLogin saves the account through the
 * base class, returns RESULT_OK to the caller and finishes.
 */
package com.belvitec.qjp.pelnovel.me

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import androidx.core.widget.doAfterTextChanged
import app.account.view.LoginClickListener
import app.account.view.LoginCloseClickListener
import app.account.view.SendSmsCodeClickListener
import app.report.ReportUtil
import app.ui.binding.FormToolbarBinding
import com.brinotia.innotechpush.R
import com.belvitec.qjp.pelnovel.common.bean.AccountData

class LoginActivity : BaseLoginActivity() {
    /**
     * Set in onCreate before any view is touched; reading it earlier throws.
     */
    lateinit var binding: FormToolbarBinding

    public fun finishWithLogin(accountData: AccountData) {
        super.saveLoginAccount(accountData)
        // The OK result lets a screen that opened this one for a result close as well.
        setResult(Activity.RESULT_OK, Intent())
        finish()
        ReportUtil.reportClick(
            "7", "38", hashMapOf(
                "state" to STATE_DEFAULT,
            ),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FormToolbarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarColor(R.color.white)
        fromPage = intent.getStringExtra("from")
        dataFrom = intent.getStringExtra("dataFrom")
        // Callers may preset the agreement checkbox through the isCheckGos extra; it stays
        // unchecked when the extra is absent.
        checkGos = intent.getBooleanExtra("isCheckGos", false)
        binding.checkBox.setChecked(checkGos)
        binding.editText2.doAfterTextChanged { s: Editable? ->
            run {
                if (s != null) {
                    // The SMS button needs at least 11 characters: 10 leaves it disabled, and 11
                    // enables it.
                    binding.textView1.setEnabled(s.length >= 11)
                    // Example: an 11-digit number with a 3-character code keeps login disabled
                    // until a fourth code character is typed.
                    binding.textView2.setEnabled(!(TextUtils.isEmpty(binding.editText2.text) || binding.editText2.text.length < 11 || TextUtils.isEmpty(binding.editText.text) || binding.editText.text.length < 4))
                }
            }
        }
        // Both fields open a numeric keyboard.
        binding.editText2.inputType = InputType.TYPE_CLASS_NUMBER
        binding.editText.inputType = InputType.TYPE_CLASS_NUMBER
        var noteEditHint = SpannableString("请输入手机号码")
        var codeEditHint = SpannableString("请输入验证码")
        // A 14 dp size span is applied to both hint strings so the hints draw at that size.
        val httpSize = AbsoluteSizeSpan(14, true)
        //SPAN_EXCLUSIVE_EXCLUSIVE spans cannot have a zero length
        noteEditHint.setSpan(httpSize, 0, noteEditHint.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        codeEditHint.setSpan(httpSize, 0, codeEditHint.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        noteEditHint = SpannableString(noteEditHint)
        codeEditHint = SpannableString(codeEditHint)
        binding.editText2.setHint(noteEditHint)
        binding.editText.setHint(codeEditHint)
        binding.editText.doAfterTextChanged { s: Editable? ->
            run {
                if (s != null) {
                    // Login needs at least 11 phone characters and at least 4 code characters.
                    // This check runs when either the code field or the phone field changes.
                    binding.textView2.setEnabled(!(TextUtils.isEmpty(binding.editText2.text) || binding.editText2.text.length < 11 || TextUtils.isEmpty(binding.editText.text) || binding.editText.text.length < 4))
                }
            }
        }
        binding.toolbar.setNavigationOnClickListener(LoginCloseClickListener(this))
        binding.textView1.setOnClickListener(SendSmsCodeClickListener(this))
        binding.textView2.setOnClickListener(LoginClickListener(this))
        // LinkMovementMethod is what makes the ClickableSpans in the agreement text respond to
        // taps.
        binding.textView3.text = buildAgreementText()
        binding.textView3.movementMethod = LinkMovementMethod.getInstance()
        ReportUtil.reportShow(
            "7", "25", null
        )
    }

    companion object {
        const val STATE_DEFAULT = 0
    }
}
