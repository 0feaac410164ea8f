/*
 * Acts once on the first real upgrade state. It detaches itself and resets the shared state to
 * NONE. Then, unless the preferences flag says the gift was already shown, it requests the
 * new-user gift and hands the result to a popup consumer.
 */
package app.pelnovel.home2

import app.pelnovel.AppState
import app.pelnovel.ui.PopupShowConsumer
import app.common.PrefsHelper
import app.config.network.ApiClient
import com.belvitec.qjp.pelnovel.Upgrade
import androidx.lifecycle.Observer

/**
 * 升级状态变化后，若新人礼包尚未展示过，则请求并展示礼包弹窗
 */
class NewUserGiftObserver(private val fragment: Home2Fragment) : Observer<Upgrade?> {
    override fun onChanged(upgrade: Upgrade?) {
        // Null and NONE count as no upgrade, so the observer stays attached until a real value
        // arrives.
        if (upgrade != null && upgrade != Upgrade.NONE) {
            with(AppState) {
                // Removal comes before the reset, so the NONE written next is not delivered back
                // to this observer.
                upgradeState.removeObserver(this@NewUserGiftObserver)
                upgradeState.value = Upgrade.NONE
            }

            if (!PrefsHelper.Holder.INSTANCE.prefs.getBoolean("new_user_gift_shown", false)) {
                val context = fragment.context
                val request = ApiClient.api.newUserGift()
                request.successListener = PopupShowConsumer(context)
                request.execute()
            }
        }
    }
}
