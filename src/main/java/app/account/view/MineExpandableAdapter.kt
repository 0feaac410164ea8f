/*
 * Drives the personal-center settings list as expandable groups. Each MineSetting is one group
 * showing its title, and that group has exactly one child showing its subtitle. When a group
 * expands or collapses, its arrow icon is switched to match. Groups and children use separate
 * layouts.
 */
package app.account.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.belvitec.qjp.pelnovel.R
import com.belvitec.qjp.pelnovel.me.MineSetting
import pokercc.android.expandablerecyclerview.ExpandableAdapter

/**
 * ## 个人中心设置界面适配器
 */
class MineExpandableAdapter : ExpandableAdapter<ExpandableAdapter.ViewHolder>() {
    /**
     * The setter only stores the list and does not refresh the views, so any redraw has to be
     * triggered separately.
     */
    var settings: List<MineSetting> = ArrayList()
        set(value) {
            field = value
        }

    /**
     * The child count is fixed at 1, so expanding any group reveals exactly one subtitle row.
     */
    override fun getChildCount(groupPosition: Int): Int {
        return 1
    }

    override fun getGroupCount(): Int {
        return settings.size
    }

    override fun onBindChildViewHolder(holder: ExpandableAdapter.ViewHolder, groupPosition: Int, childPosition: Int, payloads: List<Any>) {
        // groupPosition indexes settings. If it is out of range, the view keeps whatever subtitle it already
        // had, and no exception is thrown.
        if (settings.size > groupPosition) {
            (holder.itemView.findViewById<View>(R.id.settings_sub_title) as TextView).text = settings[groupPosition].subTitle
        }
    }

    override fun onBindGroupViewHolder(holder: ExpandableAdapter.ViewHolder, groupPosition: Int, expanded: Boolean, payloads: List<Any>) {
        // Same range guard as the subtitle. An out-of-range groupPosition leaves the previous title text in
        // place.
        if (settings.size > groupPosition) {
            (holder.itemView.findViewById<View>(R.id.settings_title) as TextView).text =
                settings[groupPosition].title
        }
    }

    /**
     * Group rows hold the title and arrow views that the group bind and expand callbacks look up.
     */
    override fun onCreateGroupViewHolder(viewGroup: ViewGroup, viewType: Int): ExpandableAdapter.ViewHolder {
        val view =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.pelnovel_item_setting_parent_item, viewGroup, false)
        return ExpandableAdapter.ViewHolder(view)
    }

    /**
     * Child rows hold the settings_sub_title view that onBindChildViewHolder writes to.
     */
    override fun onCreateChildViewHolder(viewGroup: ViewGroup, viewType: Int): ExpandableAdapter.ViewHolder {
        val view =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.pelnovel_item_setting_child_item, viewGroup, false)
        return ExpandableAdapter.ViewHolder(view)
    }

    /**
     * The arrow points up while a group is expanded and down while it is collapsed. The change is
     * applied at once and animDuration is not used.
     */
    override fun onGroupViewHolderExpandChange(holder: ExpandableAdapter.ViewHolder, groupPosition: Int, animDuration: Long, expanded: Boolean) {
        val imageView = holder.itemView.findViewById<ImageView>(R.id.settings_sub_arrow)
        if (expanded) {
            imageView.setImageResource(R.drawable.pelnovel_ic_arrow_up)
        } else {
            imageView.setImageResource(R.drawable.pelnovel_ic_arrow_down)
        }
    }
}
