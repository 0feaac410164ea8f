/*
 * Lists settings as rows with a title, a subtitle and an optional icon. Tapping the title creates
 * a MineSettingCallbackClick holding this adapter and the row's setting. The listener field is
 * public so the click object can reach it through the adapter.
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

/**
 * ## 设置界面列表适配器
 */
class SettingAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Replacing this list does not notify the adapter, so a notify call must follow for the rows
     * to change.
     */
    var items: List<MineSetting> = ArrayList()
    var listener: ValueCallback2<MineSetting>? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast works because onCreateViewHolder only creates SettingViewHolder.
        val holder = holder as SettingViewHolder
        val setting = items[position]
        holder.titleText.text = setting.title
        holder.subTitleText.text = setting.subTitle
        // INVISIBLE keeps the icon's space even when showIcon is false, so titles and subtitles
        // stay aligned across rows.
        holder.iconView.visibility = if (setting.showIcon) View.VISIBLE else View.INVISIBLE

        // Only the title text is clickable, and a fresh click object is bound on each bind with
        // the current setting.
        holder.titleText.setOnClickListener(
            MineSettingCallbackClick(
                this,
                setting
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.setting_item_view, parent, false)
        return SettingViewHolder(view)
    }

    inner class SettingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleText: TextView =
            itemView.findViewById(R.id.setting_title)
        val subTitleText: TextView =
            itemView.findViewById(R.id.setting_sub_title)
        val iconView: View =
            itemView.findViewById(R.id.setting_icon)
    }
}
