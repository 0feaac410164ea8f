/*
 * Process-wide singleton of UI state. LiveData fields let screens observe the account, login,
 * loading, current page, upgrade status and list scroll. Plain fields hold the home data, order
 * and box ids and payment values. The setters write LiveData through value, so they must run on
 * the main thread.
 */
package app.pelnovel

import androidx.lifecycle.MutableLiveData
import com.belvitec.qjp.pelnovel.FullReturnStatus
import com.belvitec.qjp.pelnovel.PageEnum
import com.belvitec.qjp.pelnovel.RewardType
import com.belvitec.qjp.pelnovel.Upgrade
import com.belvitec.qjp.pelnovel.common.bean.AccountData
import com.belvitec.qjp.pelnovel.common.bean.PelnoVelHome

object AppState {

    val accountData = MutableLiveData<AccountData>()

    val loginState = MutableLiveData<Boolean>()
    val loadingState = MutableLiveData<Boolean>()

    val currentPage = MutableLiveData(PageEnum.HOME_PAGE)

    val upgradeState = MutableLiveData(Upgrade.NONE)
    val listScrollState = MutableLiveData<Int>()

    var pelnoVelHome: PelnoVelHome? = null

    @JvmField
    var orderId = 0
    @JvmField
    var boxId = 0

    var fullReturnStatus = FullReturnStatus.UN_OPEN.value
    var rewardType = RewardType.COUPON_REWARD.value
    @JvmField
    var paySource = 1

    /**
     * Clears only orderId and boxId; every other field keeps its value.
     */
    fun resetCounters() {
        orderId = 0
        boxId = 0
    }

    fun setLoginState(loggedIn: Boolean) {
        loginState.value = loggedIn
    }

    fun setUpgradeState(upgradeFlag: Upgrade) {
        upgradeState.value = upgradeFlag
    }

}
