/*
 * Shows a list of settings as an expandable question-and-answer list. Each MineSetting becomes one
 * group row showing its title, with a single child row beneath it showing its subTitle. The
 * expandable base adapter calls the create methods to inflate the group and child layouts, then
 * the bind methods to fill them. The group's arrow icon is set both when the group is bound and
 * whenever it expands or collapses, so the icon always matches the group's state.
 */
package com.belvitec.qjp.pelnovel.me

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.belvitec.qjp.pelnovel.R
import com.belvitec.qjp.pelnovel.base.OnItemClickListener

import pokercc.android.expandablerecyclerview.ExpandableAdapter

class QAAdapter : ExpandableAdapter<ExpandableAdapter.ViewHolder>() {


    /**
     * Read on every count and bind. Assigning a new list triggers no refresh here, so a redraw
     * must be requested separately.
     */
    var settingList: List<MineSetting> = ArrayList()
    var onItemClickListener: OnItemClickListener<MineSetting>? = null

    override fun getGroupCount(): Int {
        return settingList.size
    }

    override fun getChildCount(groupPosition: Int): Int {
        // Every group has exactly one child, which holds the answer text.
        return 1

    }

    override fun onBindChildViewHolder(
        holder: ViewHolder,
        groupPosition: Int,
        childPosition: Int,
        payloads: List<Any>
    ) {
        // Guards against a position past the list's end, such as position 3 in a list of 3. In
        // that case the view is left unchanged rather than throwing.
        if (settingList.size > groupPosition) {
            holder.itemView.findViewById<TextView>(R.id.qa_message)
                .apply { text = settingList[groupPosition].subTitle }
        }
    }

    override fun onBindGroupViewHolder(
        holder: ViewHolder,
        groupPosition: Int,
        expand: Boolean,
        payloads: List<Any>
    ) {
        if (settingList.size > groupPosition) {
            holder.itemView.findViewById<TextView>(R.id.qa_group_title)
                .apply { text = settingList[groupPosition].title }
        }
        // Set outside the size check, so the icon follows the expand flag even when no title is
        // filled: ic_top when expanded, ic_bottom when collapsed.
        holder.itemView.findViewById<ImageView>(R.id.qa_group_icon)
            .setImageResource(if (expand) R.mipmap.ic_top else R.mipmap.ic_bottom)

    }

    override fun onCreateChildViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {

        val inflate =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.qa_child_item_view, viewGroup, false)
        return ViewHolder(inflate)

    }

    override fun onCreateGroupViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val inflate =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.qa_group_item_view, viewGroup, false)
        return ViewHolder(inflate)
    }


    /**
     * Swaps the icon at once using the same mapping as bind; animDuration is not used.
     */
    override fun onGroupViewHolderExpandChange(
        holder: ViewHolder,
        groupPosition: Int,
        animDuration: Long,
        expand: Boolean
    ) {
        val iconView = holder.itemView.findViewById<ImageView>(R.id.qa_group_icon)
        if (expand) {
            iconView.setImageResource(R.mipmap.ic_top)
        } else {
            iconView.setImageResource(R.mipmap.ic_bottom)
        }
    }


}
