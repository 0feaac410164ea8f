/*
 * Reacts once to a real upgrade value: it detaches itself, resets the shared state and, unless
 * new_user_gift_shown is stored true, requests the new-user gift and shows it through
 * PopupShowConsumer.
 */
package app.pelnovel.home

import androidx.lifecycle.Observer
import app.pelnovel.AppState
import app.pelnovel.ui.PopupShowConsumer
import app.common.PrefsHelper
import app.config.network.ApiClient
import com.belvitec.qjp.pelnovel.Upgrade

class UpgradeObserver(private val fragment: PelnoVelHomeFragment) :
    Observer<Upgrade?> {

    override fun onChanged(upgrade: Upgrade?) {
        val newValue = upgrade ?: return  // 空安全处理
        if (newValue == Upgrade.NONE) return

        AppState.upgradeState.apply {
            // Detaching first keeps the NONE reset and any later values from reaching this
            // observer.
            removeObserver(this@UpgradeObserver)
            value = Upgrade.NONE                  // 重置状态
        }

        // 新用户礼包未展示时请求弹窗
        if (!PrefsHelper.Holder.INSTANCE.prefs.getBoolean("new_user_gift_shown", false)) {
            val context = fragment.context
            val request = ApiClient.api.newUserGift()
            request.successListener = PopupShowConsumer(context)
            request.execute()
        }
    }
}
