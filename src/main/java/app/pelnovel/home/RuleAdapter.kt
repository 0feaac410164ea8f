package app.pelnovel.home

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belvitec.qjp.pelnovel.R
import com.belvitec.qjp.pelnovel.common.bean.RuleConfig

/**
 * layoutResId is the item layout resource passed to BaseQuickAdapter. That layout must contain the title
 * and subtitleTv views. The adapter starts with no data.
 */
class RuleAdapter(
    layoutResId: Int
) : BaseQuickAdapter<RuleConfig, BaseViewHolder>(layoutResId, null) {

    override fun convert(holder: BaseViewHolder, item: RuleConfig) {
        val titleTv =  holder.getView<TextView>(R.id.title)
        val subtitleTv = holder.getView<TextView>(R.id.subtitleTv)

        titleTv.text = item.title
        subtitleTv.text = item.subTitle
    }
}
