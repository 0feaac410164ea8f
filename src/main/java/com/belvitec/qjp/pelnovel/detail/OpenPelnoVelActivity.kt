/*
 * Shows the detail screen for one box, chosen by the "boxId" intent extra. onCreate binds the
 * layout and wires three click actions, each of which sends a click report carrying boxId. It then
 * reads the extras, requests the box detail and sets up the scrolling toolbar. onNewIntent repeats
 * the load and the toolbar setup when the activity is reused with a new boxId.
 */
package com.belvitec.qjp.pelnovel.detail

import android.content.Intent
import android.os.Bundle
import app.pelnovel.AppState
import app.pelnovel.NavigationHelper
import app.ui.binding.BoxDetailBinding
import app.pelnovel.listener.AppConfig
import app.config.network.ApiClient
import app.report.ReportUtil
import app.pelnovel.listener2.BlindDetailConsumer
import app.pelnovel.listener2.CloseOpenBoxClickListener
import app.pelnovel.listener2.IgnoreOpenErrorConsumer
import app.pelnovel.listener2.OpenBoxGoodsHandler
import app.pelnovel.listener2.ToolbarHeightRunnable2
import app.pelnovel.listener2.ToolbarScrollListener
import com.belvitec.qjp.pelnovel.extend.click as onClick
import com.belvitec.qjp.pelnovel.MainActivity
import com.belvitec.qjp.pelnovel.PageEnum
import com.belvitec.qjp.pelnovel.R
import com.belvitec.qjp.pelnovel.base.BaseActivity
import com.belvitec.qjp.pelnovel.common.bean.GoodsInPelnoVelData

class OpenPelnoVelActivity : BaseActivity() {
    lateinit var binding: BoxDetailBinding
    var orderId = 0
    @JvmField var goods: GoodsInPelnoVelData? = null
    /**
     * Stays -1 until onCreate reads the extra, and -1 is also the fallback when the extra is
     * missing.
     */
    @JvmField var boxId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.box_detail, null, false)
        binding = BoxDetailBinding.bind(view)
        setContentView(view)
        transparentStatusBar(dark = true)
        binding.toolbar.setNavigationOnClickListener(CloseOpenBoxClickListener(this))
        // Opens the warehouse screen with argument 1 and "singleTask", reports the click, then
        // finishes this screen.
        binding.countText.onClick{
            NavigationHelper.openWarehouse(this@OpenPelnoVelActivity, 1, "singleTask")
            ReportUtil.reportClick("10", "80", HashMap<String, Any?>().apply{
                put("BoxId",boxId)
            })
            finish()
        }

        // Starts MainActivity and switches the shared current page to HOME_PAGE, but leaves this
        // activity open.
        binding.priceText.onClick{
            val intent = Intent(this@OpenPelnoVelActivity, MainActivity::class.java)
            startActivity(intent)
            AppState.currentPage.value = PageEnum.HOME_PAGE
            ReportUtil.reportClick("10", "81", HashMap<String, Any?>().apply{
                put("BoxId",boxId)
            })
        }

        // Asks for one box to be opened for the current boxId, and OpenBoxGoodsHandler receives
        // the result.
        binding.openButton.boxButtonOpenClickCallBack = { _ ->
            AppConfig.openBoxBatch(boxId, 1, this, OpenBoxGoodsHandler(this ))
            ReportUtil.reportClick("10", "79", HashMap<String, Any?>().apply{
                put("BoxId",boxId)
            })
        }

        // Must come before loadOpenRates, which builds its request from boxId; the click lambdas
        // read boxId only when clicked, so they see this value.
        boxId = intent.getIntExtra("boxId", -1)
        orderId = intent.getIntExtra("orderId", 0)
        loadOpenRates()
        // 初始化 toolbar
        setupScrollToolbar()

        ReportUtil.reportShow("10", "78", HashMap<String, Any?>().apply{
            put("BoxId",boxId)
        })
    }

    /**
     * Fetches the detail for the current boxId. Success goes to BlindDetailConsumer with this
     * activity, and errors go to the shared IgnoreOpenErrorConsumer instance.
     */
    fun loadOpenRates() {
        val request = ApiClient.api.getBoxDetail(boxId)
        request.context = this
        request.successListener = BlindDetailConsumer(this)
        request.errorListener = IgnoreOpenErrorConsumer.INSTANCE
        request.execute()
    }

    fun setupScrollToolbar() {
        // 设置 Toolbar 的返回图标颜色
        binding.toolbar.setNavigationIconTint(-0x1)
        binding.dividerView.alpha = 0f
        binding.scrollView.setOnScrollChangeListener(ToolbarScrollListener(this))
        // Posted to the toolbar's queue, so the runnable runs later on the UI thread instead of
        // during this call.
        binding.toolbar.post(ToolbarHeightRunnable2(this))
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later getIntent calls return the new one.
        setIntent(intent)
        // 重新解析数据
        boxId = intent?.getIntExtra("boxId", -1)!!
        // 重新加载数据
        loadOpenRates()
        setupScrollToolbar()
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
