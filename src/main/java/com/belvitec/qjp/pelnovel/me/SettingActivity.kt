/*
 * Shows a settings list with three rows: privacy policy, user agreement and app version. onCreate
 * builds the rows as MineSetting items and hands them to a SettingAdapter. It then installs a
 * callback that dispatches on each tapped item's type string. The two document rows open a web
 * page in TaskWebActivity. The version row starts an upgrade check guarded by the upgradeChecking
 * flag, and each of the three rows reports its own click code.
 */
package com.belvitec.qjp.pelnovel.me

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ToolbarListBinding
import app.pelnovel.web.ValueCallback2
import app.pelnovel.listener.AppGlobals
import app.report.ReportUtil
import app.account.view.AppUpdateCallback
import app.account.view.SettingAdapter
import app.account.view.SettingCloseClickListener
import app.upgrade.UpdateManager
import app.upgrade.UpgradeCallbackAdapter
import com.brinotia.component.upgrade.AppUpgrade
import com.brinotia.innotechpush.R
import com.belvitec.qjp.pelnovel.base.BaseActivity
import com.belvitec.qjp.pelnovel.h5.TaskWebActivity

class SettingActivity : BaseActivity() {

    lateinit var binding: ToolbarListBinding

    private lateinit var adapter: SettingAdapter

    /** 版本更新检查flag **/
    var upgradeChecking: Boolean = false


    /**
     * All rows are built once here, so the version subtitle reflects AppGlobals.versionName when
     * the screen is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ToolbarListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarColor(R.color.white)

        // 监听导航按钮点击事件
        binding.toolbar.setNavigationOnClickListener(SettingCloseClickListener(this))

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = SettingAdapter()
        binding.recyclerView.adapter = adapter

        val settings = ArrayList<MineSetting>()
        // The policy and agreement rows pass an empty subtitle and showIcon false through the
        // primary constructor.
        settings.add(MineSetting(getString(R.string.setting_policy), "", "setting_policy", false))
        settings.add(MineSetting(getString(R.string.setting_agreement), "", "setting_agreement", false))
        val versionName = AppGlobals.versionName
        // The version row shows the version name as its subtitle. The three-argument constructor
        // leaves showIcon true.
        settings.add(MineSetting(getString(R.string.setting_version), versionName, "setting_version"))
        // The rows display in the order they were added.
        adapter.items = settings

        // The type strings matched here must equal those given to the rows above; any other type
        // falls through the when without an action.
        adapter.listener = object : ValueCallback2<MineSetting> {
            override fun onValue(item: MineSetting) {
                when (item.type) {
                    "setting_policy" -> {
                        // Opens the policy page titled with the same string resource as its row,
                        // then reports that row's click code.
                        TaskWebActivity.show(
                            this@SettingActivity,
                            getString(R.string.setting_policy),
                            "http://help.app.example/page/blind_box"
                        )
                        ReportUtil.reportClick("7", "52", null)
                    }

                    "setting_agreement" -> {
                        // Same pattern as the policy row, using the agreement title, page and
                        // click code.
                        TaskWebActivity.show(
                            this@SettingActivity,
                            getString(R.string.setting_agreement),
                            "http://help.app.example/page/blind_box_user"
                        )
                        ReportUtil.reportClick("7", "53", null)
                    }

                    "setting_version" -> {
                        // AppUpdateCallback clears upgradeChecking when the check ends, so taps
                        // during a check only report the click.
                        if (!upgradeChecking) {
                            upgradeChecking = true
                            // UpgradeCallbackAdapter pairs the UpdateManager singleton with an
                            // AppUpdateCallback that holds this activity to deliver the check's
                            // result.
                            AppUpgrade.getInstance().checkAppUpgrade(
                                UpgradeCallbackAdapter(
                                    UpdateManager.getInstance(),
                                    AppUpdateCallback(this@SettingActivity)
                                )
                            )
                        }
                        ReportUtil.reportClick("7", "54", null)
                    }
                }
            }
        }
    }


    companion object {
        const val DEFAULT_STATE = 0
    }
}
