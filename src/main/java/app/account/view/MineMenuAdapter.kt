/*
 * Shows MineSetting entries as a flat menu where only the title is visible and only the title
 * reacts to taps. Each title gets a MineSettingItemClick holding this adapter and the bound
 * setting.
 */
package app.account.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.pelnovel.web.ValueCallback2
import com.belvitec.qjp.pelnovel.R
import com.belvitec.qjp.pelnovel.me.MineSetting

class MineMenuAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assigning a new list does not notify the adapter.
     */
    var items: List<MineSetting> = ArrayList()
    var listener: ValueCallback2<MineSetting>? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast works because onCreateViewHolder only returns MineMenuViewHolder.
        val holder = holder as MineMenuViewHolder
        val setting = items[position]
        holder.titleText.text = setting.title
        // INVISIBLE hides the subtitle but keeps its space, so every row has the same layout
        // height.
        holder.subTitleText.visibility = View.INVISIBLE
        holder.titleText.setOnClickListener(
            MineSettingItemClick(
                this,
                setting
            )
        )

        // Every row shares the single EmptyClickListener.instance, which is set apart from the
        // title's own listener.
        holder.itemView.setOnClickListener(EmptyClickListener.instance)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.mine_setting_item_view, parent, false)
        return MineMenuViewHolder(view)
    }

    inner class MineMenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleText: TextView =
            itemView.findViewById(R.id.mine_setting_title)
        val subTitleText: TextView =
            itemView.findViewById(R.id.mine_setting_sub_title)
    }
}
