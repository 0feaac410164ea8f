/*
 * A null item hides the home fragment's bottom layout; a non-null one shows it, sets its
 * configValue as the title and posts HomeUpdateRunnable to the scroll view.
 */
package app.pelnovel.home

import android.view.View
import com.belvitec.qjp.pelnovel.common.bean.CommonConfigItem

class ConfigItemConsumer(private val fragment: PelnoVelHomeFragment) :
    (CommonConfigItem?) -> Unit {
    override fun invoke(item: CommonConfigItem?) {
        fragment.binding.let {
            it.bottomLayout.visibility = if (item == null) View.GONE else View.VISIBLE
            if (item != null) {
                it.titleText.text = item.configValue
                it.scrollView.post(HomeUpdateRunnable(fragment))
            }
        }
    }

}
