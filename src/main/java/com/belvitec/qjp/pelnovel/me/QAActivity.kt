package com.belvitec.qjp.pelnovel.me

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ExpandableListBinding
import app.pelnovel.lib.core.common.GlobalApiUtil
import app.pelnovel.lib.core.common.json.JsonUtil
import app.account.view.MineExpandableAdapter
import app.account.view.QaCloseClickListener
import app.util.AppUtils
import com.brinotia.innotechpush.R
import com.belvitec.qjp.pelnovel.base.BaseActivity

class QAActivity : BaseActivity() {


    private lateinit var binding: ExpandableListBinding

    private lateinit var adapter: MineExpandableAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ExpandableListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarColor(R.color.white)

        // 监听导航按钮点击事件
        binding.toolbar.setNavigationOnClickListener(QaCloseClickListener(this))

        binding.expandableList.layoutManager = LinearLayoutManager(this)
        adapter = MineExpandableAdapter()
        binding.expandableList.adapter = adapter

        // Assigned on both paths below, so it is always set before the adapter reads it.
        var qaDetailList: ArrayList<MineSetting>
        val qaConfig = GlobalApiUtil.getConfig("qa_content")
        // Items come from the remote "qa_content" config, read as a JSON array. Any exception
        // while reading falls back to the built-in list. A valid but empty array is kept, so the
        // page then shows no entries.
        try {
            qaDetailList = JsonUtil.readJsonArray(qaConfig, MineSetting::class.java)
        } catch (e: Exception) {
            // Entries show in the order they are added here. Each uses the three-argument
            // constructor, so showIcon is true.
            qaDetailList = ArrayList()
            qaDetailList.add(
                MineSetting(
                    getString(R.string.qa_about_send_title),
                    getString(R.string.qa_about_send_desc),
                    "qa_send"
                )
            )
            qaDetailList.add(
                MineSetting(
                    getString(R.string.qa_about_express_title),
                    getString(R.string.qa_about_express_desc),
                    "qa_express"
                )
            )
            qaDetailList.add(
                MineSetting(
                    getString(R.string.qa_about_goods_title),
                    getString(R.string.qa_about_goods_desc),
                    "qa_goods"
                )
            )
            qaDetailList.add(
                MineSetting(
                    getString(R.string.qa_about_address_title),
                    getString(R.string.qa_about_address_desc),
                    "qa_address"
                )
            )
            qaDetailList.add(
                MineSetting(
                    getString(R.string.qa_about_ship_title),
                    getString(R.string.qa_about_ship_desc),
                    "qa_ship"
                )
            )
        }

        adapter.settings = qaDetailList

        binding.titleText.text = "联系客服 QQ:" + GlobalApiUtil.getQQNum()
        // Tapping the title runs QqCopyAction, which copies the same QQ number shown here.
        AppUtils.Views.setDebouncedClick(binding.titleText, QqCopyAction)
    }


    companion object {
        const val DEFAULT_STATE = 0
    }
}
