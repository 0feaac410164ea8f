/*
 * Handles a tap on a goods detail exchange control by checking the activity's coin balance against
 * the item's coin price. When the balance is enough and an auth token exists, it opens the order
 * checkout web page for the activity's goods id. When the balance is enough but there is no token,
 * it starts WeChat login instead. Otherwise it shows a toast.
 */
package app.account.balance

import android.content.Intent
import android.text.TextUtils
import android.widget.RelativeLayout
import app.pelnovel.AppState
import app.pelnovel.LoginObserver
import app.common.AccountHolder
import app.util.AppUtils
import com.belvitec.qjp.pelnovel.common.bean.GoodsDetailData
import com.belvitec.qjp.pelnovel.h5.TaskWebActivity
import com.belvitec.qjp.pelnovel.mall.GoodsDetailActivity
import com.belvitec.qjp.pelnovel.me.LoginWxActivity

class ExchangeClickAction(
    val activity: GoodsDetailActivity,
    val goodsDetail: GoodsDetailData
) : (RelativeLayout) -> Unit {

    override fun invoke(v: RelativeLayout) {
        // An equal balance is enough, so 100 coins buys a 100-coin item.
        if (activity.coinCount >= goodsDetail.coin) {
            // This is set before the token check, so it is set on the login path too.
            activity.needsRefresh = true
            val id = activity.goodsID
            // A missing account and a null token both become empty, and both take the login
            // branch.
            val token = AccountHolder.account?.authToken ?: ""
            if (!TextUtils.isEmpty(token)) {
                val url = "https://shop.example/mystery-box/orderCheckout?goodsId=$id"
                TaskWebActivity.show(activity, "提交订单", url, launcherMode = "standard")
            } else {
                // Not logged in: watch for the login result, then open the WeChat login screen
                AppState.accountData.observe(activity, LoginObserver)
                activity.startActivity(
                    Intent(activity, LoginWxActivity::class.java)
                        .putExtra("from", "1")
                        .putExtra("dataFrom", "0")
                )
            }
        } else {
            AppUtils.showToast(activity, "对不起，趣币不足")
        }
    }
}
