/*
 * Shows the launch screen, records the launch time and applies a transparent status bar. If the
 * "key_policy_showed" preference is unset, it shows a ProtocolDialog with a PolicyDialogListener.
 * Otherwise it goes straight to initInnoAndHome. That method starts the InnoMain SDK once per
 * process, restores the saved login account into AccountHolder, then schedules a LaunchTask for
 * this activity. Push payloads from the launch intent, or from any later intent, are kept in
 * pushData.
 */
package com.belvitec.qjp.pelnovel

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView
import app.pelnovel.InnoInitListener
import app.pelnovel.LaunchTask
import app.pelnovel.PolicyDialogListener
import app.ui.binding.SingleContainerBinding
import app.dialog.ProtocolDialog
import app.pelnovel.listener.AppGlobals
import app.common.AccountHolder
import app.common.GsonUtils
import app.common.Logger
import app.common.PrefsHelper
import app.report.ReportUtil
import app.util.AppUtils
import com.inno.innosecure.InnoSecureMain
import com.inno.innosdk.pb.InnoMain
import com.inno.innosdk.pb.Option
import com.belvitec.qjp.pelnovel.base.BaseActivity
import com.belvitec.qjp.pelnovel.common.bean.AccountData
import io.reactivex.rxjava3.disposables.Disposable

class SplashActivity : BaseActivity() {
    lateinit var binding:SingleContainerBinding
    /**
     * Holds the "intent_data" extra of the most recent intent, or null when that extra is absent.
     * handlePushIntent overwrites it on creation and on each new intent.
     */
    var pushData:String?=null

    fun handlePushIntent() {
        this.pushData = intent.getStringExtra("intent_data")
        Logger.logChunked("Push->","notificationOpenPage:" + this.pushData)
    }

    /**
     * Set at once when the SDK was already started in this process. Otherwise it is set only when
     * InnoInitListener runs the callback handed to it.
     */
    var innoReady=false
    fun initInnoAndHome() {
        // The process-wide innoStarted flag is set before startInno is called, so a second splash
        // instance in the same process skips SDK setup and only marks innoReady.
        if (!PelnoVelApplication.instance.innoStarted){
            val application = PelnoVelApplication.instance
            val callBack: () -> Unit = { innoReady=true }
            application.innoStarted = true
            InnoMain.setValueMap("ch", "001")
            InnoMain.setValueMap("member_id", "")
            val option = Option()
            option.setbReportJSData(false)
            option.setTurl("https://usr-api.example")
            option.setRurl("https://show-api.example")
            AppGlobals.innoSecure = InnoSecureMain()
            InnoMain.startInno(application, "YOUR_INNO_CID", option, InnoInitListener(application, callBack))
        }else{
            innoReady=true
        }
        // Restore the saved login account
        if (AccountHolder.account==null){
            // This runs only when no account is held in memory. A missing or empty preference
            // leaves AccountHolder.account null.
            val accountJson=PrefsHelper.Holder.INSTANCE.prefs.getString("key_login_account_data","")
            if (!TextUtils.isEmpty(accountJson)){
                try {
                    AccountHolder.account = GsonUtils.gson.fromJson(accountJson, AccountData::class.java)
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }

        }
        // LaunchTask receives this activity and is scheduled with a 100 ms interval. The returned
        // Disposable is kept in delayedLaunch.
        delayedLaunch=AppUtils.scheduleInterval(LaunchTask(this),100L)
    }

    companion object{
        const val defaultFlag=0
    }

    var innoInitialized=defaultFlag

    var delayedLaunch:Disposable?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launch time is recorded only when AppGlobals.coldStart is false.
        if (!AppGlobals.coldStart){
            AppGlobals.launchTime = System.currentTimeMillis()
        }
        // Lay the content out behind a transparent status bar
        val vis=View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.decorView.systemUiVisibility = vis

        // The window paints statusBarColor only while FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set,
        // which is why the flag is added before the transparent colour.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT

        val view = layoutInflater.inflate(R.layout.activity_splash_ps, null, false)
        // The view with id img_bg is a TextView. If the layout lacks it, the activity fails at
        // once with an exception naming the resource.
        val textView = view.findViewById<TextView>(R.id.img_bg)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.img_bg))
        val layout = view as RelativeLayout
        binding= SingleContainerBinding(layout, textView)
        setContentView(layout)

        handlePushIntent()
        // On first run the flag is false or absent, so the policy dialog is shown and the dialog
        // listener is given the activity. Later runs call initInnoAndHome directly.
        if (!PrefsHelper.Holder.INSTANCE.prefs.getBoolean("key_policy_showed", false)){
            val dialog=ProtocolDialog(this)
            dialog.listener = PolicyDialogListener(dialog,this)
            dialog.show()
        }else{
            initInnoAndHome()
        }
        // The show report is sent in both branches.
        ReportUtil.reportShow("1","2",null)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent replaces the stored intent, so handlePushIntent reads the new extras rather
        // than those of the original launch intent.
        setIntent(intent)
        handlePushIntent()
    }
}
