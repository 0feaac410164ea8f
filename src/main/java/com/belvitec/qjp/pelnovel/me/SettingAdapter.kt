/*
 * Renders a flat list of MineSetting rows, each with a title, a subtitle and an optional icon, and
 * passes taps on the title to onItemClickListener. Each holder looks up its three child views
 * once, and bind refreshes them for the setting at the current position.
 */
package com.belvitec.qjp.pelnovel.me

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belvitec.qjp.pelnovel.R
import com.belvitec.qjp.pelnovel.base.OnItemClickListener

class SettingAdapter : RecyclerView.Adapter<SettingAdapter.MineSettingHolder>() {


    var settingList: List<MineSetting> = ArrayList()
    var onItemClickListener: OnItemClickListener<MineSetting>? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MineSettingHolder {

        val inflate =
            LayoutInflater.from(parent.context).inflate(R.layout.setting_item_view, parent, false)
        return MineSettingHolder(inflate)

    }

    override fun onBindViewHolder(holder: MineSettingHolder, position: Int) {
        // Indexes settingList directly, so the list must not shrink without notifying the adapter.
        holder.bind(settingList[position])
    }

    override fun getItemCount(): Int {
        return settingList.size
    }

    inner class MineSettingHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val titleView: TextView = view.findViewById(R.id.setting_title)
        private val subTitleView: TextView = view.findViewById(R.id.setting_sub_title)
        private val iconView: View = view.findViewById(R.id.setting_icon)

        fun bind(data: MineSetting) {
            titleView.text = data.title
            subTitleView.text = data.subTitle
            // INVISIBLE keeps the icon's space, so rows line up whether or not the icon shows.
            iconView.visibility = if (data.showIcon) View.VISIBLE else View.INVISIBLE

            // Reattached on every bind so a recycled holder reports its current setting. The
            // listener is read at click time, and only the title view responds.
            titleView.setOnClickListener {
                onItemClickListener?.onItemClick(data)
            }
        }

    }
}
