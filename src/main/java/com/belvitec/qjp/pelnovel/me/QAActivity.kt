/*
 * Shows a question-and-answer screen as an expandable list with a contact label under it. onCreate
 * inflates the binding, wires the toolbar close listener and attaches a MineExpandableAdapter. It
 * then fills the adapter from the "qa_content" config, parsed as a list of MineSetting, and falls
 * back to five built-in entries from string resources when that fails. Finally it shows the
 * configured QQ number in the title label and makes a throttled tap on it copy the number.
 */
package com.belvitec.qjp.pelnovel.me

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ExpandableListBinding
import app.common.GsonUtils
import app.pelnovel.listener.AppConfig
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

        binding.mExpandableRecyclerView1.layoutManager = LinearLayoutManager(this)
        adapter = MineExpandableAdapter()
        binding.mExpandableRecyclerView1.adapter = adapter

        // Declared as var because either the parse or the fallback branch assigns it, and the
        // adapter reads it only after both paths end.
        var qaDetailList: ArrayList<MineSetting>
        val qaConfig = AppConfig.getConfig("qa_content")
        try {
            // The !! makes a null parse result throw, so a null result reaches the same fallback
            // as a parse exception.
            qaDetailList = GsonUtils.parseList(qaConfig, MineSetting::class.java)!!
        } catch (e: Exception) {
            // Each fallback row passes its description as subTitle through the three-argument
            // constructor, so showIcon is true and desc stays empty.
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

        // The adapter receives the list only after it is complete, whichever branch built it.
        adapter.settings = qaDetailList

        binding.titleName.text = "联系客服 QQ:" + AppConfig.getQqNum()
        // The label and QqCopyAction both read AppConfig.getQqNum(), so the number shown is the
        // one copied.
        AppUtils.throttleClick(binding.titleName, QqCopyAction)
    }


    companion object {
        const val DEFAULT_STATE = 0
    }
}
