/*
 * Supplies the shared pieces of the login screens: a hint text whose two agreement phrases open
 * web pages when tapped, and the steps that run once a login returns an account. saveLoginAccount
 * pushes that account outward in a fixed order: the in-memory holder, saved preferences, an
 * observable value, an event record, a coin-balance event and, when a push token exists, an upload
 * request. Subclasses overwrite fromPage and dataFrom from their launch intent, so the "0"
 * defaults only last until onCreate reads them, and those extras may leave them null.
 */
package com.belvitec.qjp.pelnovel.me

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.account.view.ApiExceptionIgnorer
import app.account.view.RedPushSuccessConsumer
import app.pelnovel.AppState
import app.pelnovel.IntBox
import app.common.AccountHolder
import app.common.GsonUtils
import app.common.PrefsHelper
import app.config.network.ApiClient
import app.tracking.EventTracker
import app.util.AppUtils
import com.belvitec.qjp.pelnovel.PelnoVelApplication
import com.belvitec.qjp.pelnovel.R
import com.belvitec.qjp.pelnovel.base.BaseActivity
import com.belvitec.qjp.pelnovel.common.bean.AccountData
import com.belvitec.qjp.pelnovel.h5.TaskWebActivity
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

open class BaseLoginActivity : BaseActivity() {
    var fromPage: String? = "0"
    var dataFrom: String? = "0"
    var checkGos = false
    /**
     * Request code for opening the phone login screen for a result; a subclass compares it in
     * onActivityResult.
     */
    var loginRequestCode = 1000 // 请求登录的code
    fun buildAgreementText(): SpannableString {
        val agreementSpannable = SpannableString(getString(R.string.blind_box_login_agreement_hint))
        // The hint string must contain both phrases, because indexOf returns -1 otherwise and
        // setSpan rejects a negative start.
        var startIndex = agreementSpannable.indexOf("用户协议")
        val userAgreementSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                TaskWebActivity.show(
                    this@BaseLoginActivity,
                    getString(R.string.blind_box_user_agreement_menu),
                    "http://help.app.example/page/blind_box_user"
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color._4B72D7)
                ds.isUnderlineText = false
            }
        }
        // Each phrase is four characters long, so if it starts at index 7 the span covers 7 up to
        // 11.
        var endIndex = startIndex + 4
        agreementSpannable.setSpan(userAgreementSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        startIndex = agreementSpannable.indexOf("隐私政策")
        endIndex = startIndex + 4
        val privacySpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                TaskWebActivity.show(
                    this@BaseLoginActivity,
                    getString(R.string.blind_box_privacy_menu),
                    "http://help.app.example/page/blind_box"
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color._4B72D7)
                ds.isUnderlineText = false
            }
        }
        agreementSpannable.setSpan(privacySpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        return agreementSpannable
    }

    fun saveLoginAccount(data: AccountData) {
        AppUtils.showToast(this, "登录成功")

        // 更新全局数据
        AccountHolder.account = data
        // A serialisation error is printed and does not stop the login steps that follow.
        val accountJson = try {
            GsonUtils.gson.toJson(data)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        PrefsHelper.Holder.INSTANCE.prefs
            .edit()
            .putString("key_login_account_data", accountJson)
            .apply()
        // postValue delivers the account to observers on the main thread, so this call may run
        // from any thread.
        AppState.accountData.postValue(data)

        // 登录上报
        EventTracker.getInstance().recordEvent(100200200, JSONObject().put("member_id", data.id))

        // 更新盲盒余币
        EventBus.getDefault().post(IntBox(data.coinBalance))

        val pushToken: String? = PelnoVelApplication.instance.pushToken
        // The push token is uploaded only when the application holds one, and the request's
        // outcome goes to the two shared listeners.
        pushToken?.let {
            val request = ApiClient.api.uploadPushGuid(it)
            request.successListener = RedPushSuccessConsumer.instance
            request.errorListener = ApiExceptionIgnorer.instance
            request.execute()
        }
    }
}
