/*
 * Shows the settings rows in a RecyclerView. Each row gets its title, and only the contact row
 * shows a subtitle, built from an HTML-formatted string resource with the contact number. A tap on
 * a row's title passes that row's MineSetting to onItemClickListener.
 */
package com.belvitec.qjp.pelnovel.me

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belvitec.qjp.pelnovel.R
import com.belvitec.qjp.pelnovel.base.OnItemClickListener
import com.belvitec.qjp.pelnovel.common.GlobalApp

class MineSettingAdapter : RecyclerView.Adapter<MineSettingAdapter.MineSettingHolder>() {

    /**
     * Assigning a new list does not notify the RecyclerView. It must be set before the adapter is
     * attached, or be followed by a notify call.
     */
    var settingList: List<MineSetting> = ArrayList()

    var onItemClickListener: OnItemClickListener<MineSetting>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MineSettingHolder {
        val inflater = LayoutInflater.from(parent.context)
        return MineSettingHolder(
            inflater.inflate(
                R.layout.mine_setting_item_view,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: MineSettingHolder, position: Int) {
        holder.bind(settingList[position])
    }

    override fun getItemCount(): Int {
        return settingList.size
    }

    inner class MineSettingHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val titleView: TextView = view.findViewById(R.id.mine_setting_title)
        private val subTitleView: TextView = view.findViewById(R.id.mine_setting_sub_title)

        fun bind(data: MineSetting) {
            titleView.text = data.title
            // The contact subtitle comes from the string resource, not from the row's data.
            if (data.type == "mine_contact") {
                subTitleView.visibility = View.VISIBLE
                subTitleView.text =
                    Html.fromHtml(GlobalApp.get().getString(R.string.mine_contact_qq, "123456789"))
            } else {
                // INVISIBLE keeps the subtitle's space, so all rows keep the same height. The
                // reset is needed because a holder that once showed the contact row can be reused
                // for another row.
                subTitleView.visibility = View.INVISIBLE
            }
            // 单击事件
            titleView.setOnClickListener {
                onItemClickListener?.onItemClick(data)
            }
        }
    }
}
