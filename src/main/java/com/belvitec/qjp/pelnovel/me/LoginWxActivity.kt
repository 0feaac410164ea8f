/*
 * Presents the WeChat login choice with a link to the phone login form. Tapping the WeChat button
 * records a click, requires the agreement checkbox, then initialises the WEIXIN platform and
 * starts its login with a listener that reports back to this activity. The phone option opens
 * LoginActivity for a result, and a RESULT_OK reply under loginRequestCode closes this screen too,
 * so a phone login leaves neither screen open.
 */
package com.belvitec.qjp.pelnovel.me

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import app.account.view.WxLoginCloseClickListener
import app.account.view.WxLoginExtInfoHandler
import app.common.LoginShareListener
import app.login.LoginManager
import app.login.PlatformConfig
import app.report.ReportUtil
import app.ui.binding.ListHeaderBinding
import app.util.AppUtils
import com.brinotia.innotechpush.R
import com.belvitec.qjp.pelnovel.common.bean.AccountData
import com.jk.lgxs.PlatformType
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

open class LoginWxActivity : BaseLoginActivity() {
    lateinit var binding: ListHeaderBinding
    var wxApi: IWXAPI? = null

    /**
     * Unlike the phone form, it sets no result before finishing.
     */
    fun finishWithLogin(accountData: AccountData) {
        super.saveLoginAccount(accountData)
        finish()
        ReportUtil.reportClick(
            "7", "38", hashMapOf(
                "state" to STATE_DEFAULT,
            ),
        )
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == loginRequestCode) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ListHeaderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarColor(R.color.white)
        fromPage = getIntent().getStringExtra("from")
        dataFrom = getIntent().getStringExtra("dataFrom")
        // The login path below goes through LoginManager and does not read this field.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)
        binding.toolbar.setNavigationOnClickListener(WxLoginCloseClickListener(this))
        binding.textview3.setOnClickListener {
            ReportUtil.reportClick(
                "7", "121", null,
            )
            // Without the checked box, only a toast appears and no login starts.
            if (!binding.checkBox.isChecked()) {
                AppUtils.showToast(this, "请先勾选《用户协议》和《隐私政策》")
                return@setOnClickListener
            }
            val extInfoHandler = WxLoginExtInfoHandler(this)
            // The context must be set before getPlatform and init, because init is given
            // LoginManager.context.
            LoginManager.context = applicationContext
            val loginManager = LoginManager.Holder.instance
            val platformType = PlatformType.WEIXIN
            val loginListener = LoginShareListener(2, loginManager, extInfoHandler, this)
            val platform = loginManager.getPlatform(platformType)
            platform.init(LoginManager.context, PlatformConfig.of(platformType))
            platform.login(this, loginListener)
        }
        binding.relativeLayout.setOnClickListener {
            val intent = Intent().putExtra("from", fromPage)
                .putExtra("dataFrom", dataFrom)
                .putExtra("isCheckGos", false)
            startActivityForResult(intent.setClass(this@LoginWxActivity, LoginActivity::class.java), loginRequestCode)
            ReportUtil.reportClick(
                "7", "122", null
            )
        }
        binding.textview4.setText(buildAgreementText())
        binding.textview4.setMovementMethod(LinkMovementMethod.getInstance())
        ReportUtil.reportShow(
            "7", "120", null
        )
    }

    companion object {
        const val STATE_DEFAULT = 0
    }
}
