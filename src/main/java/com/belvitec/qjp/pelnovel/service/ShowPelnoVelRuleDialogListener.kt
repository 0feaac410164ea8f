/*
 * Fills a rule dialog's view. It reads a JSON list of rules from app config, shows the rules in a
 * vertical list, and wires the dialog's confirm and cancel buttons. The navigator and the dialog
 * payload are handed to both click listeners.
 */
package com.belvitec.qjp.pelnovel.service

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.pelnovel.listener.AppConfig
import app.pelnovel.listener.dialog.ConvertPayload
import app.pelnovel.listener.dialog.ViewHolder
import app.common.GsonUtils
import app.dialog.SourceListener
import app.pelnovel.home.RuleAdapter
import app.pelnovel.ui.DialogCancelClickListener
import app.pelnovel.ui.DialogConfirmClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belvitec.qjp.pelnovel.R
import com.belvitec.qjp.pelnovel.common.base.ViewConvertListener
import com.belvitec.qjp.pelnovel.common.bean.RuleConfig

class ShowPelnoVelRuleDialogListener(val context: Context, val ruleNavigator: SourceListener?) :
    ViewConvertListener() {
    override fun convert(holder: ViewHolder, dialog: ConvertPayload) {
        val jsonStr = AppConfig.getConfig("rule_content_new")
        // Parsing runs only when the config key returns a string. If the key is absent, configList
        // stays null and is passed to the adapter as it is.
        val configList =
            if (jsonStr == null) null else GsonUtils.parseList(jsonStr, RuleConfig::class.java)

        val rv: RecyclerView = holder.findView(R.id.rv_rule)
        // 设置为垂直上下滑动
        rv.layoutManager = LinearLayoutManager(context)
        val adapter: BaseQuickAdapter<RuleConfig, BaseViewHolder> = RuleAdapter(R.layout.item_home_blind_box_rule)
        rv.adapter = adapter
        // The adapter is attached to the RecyclerView before its data is set, so the list is
        // filled in a single call.
        adapter.setList(configList)

        // ruleNavigator may be null and is passed unchanged to both listeners, along with the same
        // dialog payload.
        holder.setClickListener(
            R.id.btn_convert,
            DialogConfirmClickListener(ruleNavigator, dialog)
        )

        holder.setClickListener(
            R.id.btn_cancel,
            DialogCancelClickListener(ruleNavigator, dialog)
        )
    }
}
