/*
 * Shows the notice area with the item's config value as its text when an item is given, and hides
 * the area when the item is null.
 */
package app.pelnovel.home2

import android.view.View
import com.belvitec.qjp.pelnovel.common.bean.CommonConfigItem

class ConfigItemBinder(private val fragment: Home2Fragment) : (CommonConfigItem?) -> Unit {
    override fun invoke(item: CommonConfigItem?) {
        fragment.home2Binding.run {
            contentLayout.visibility = if (item == null) View.GONE else View.VISIBLE
            item?.let { noticeText.text = it.configValue }
        }
    }
}
