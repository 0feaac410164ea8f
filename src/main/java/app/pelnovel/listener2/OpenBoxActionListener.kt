/*
 * Dispatches the action names sent by open-box dialogs. "Play" starts MainActivity and sets the
 * shared current page to the home page. "Send" opens the warehouse with mode 2 and "singleTask",
 * and "Close" finishes the activity. "OrderRecycle" requests a recycle of the activity's order.
 * Any other string is ignored.
 */
package app.pelnovel.listener2

import android.content.Intent
import app.pelnovel.AppState
import app.pelnovel.NavigationHelper
import app.pelnovel.listener.AppConfig
import app.pelnovel.listener.ApiErrorToast
import app.pelnovel.listener.OrderRecycleInfoConsumer
import app.pelnovel.ui.RecycleResultDialogAction
import app.config.network.ApiClient
import app.dialog.DefaultSourceListener
import com.belvitec.qjp.pelnovel.MainActivity
import com.belvitec.qjp.pelnovel.PageEnum
import com.belvitec.qjp.pelnovel.detail.OpenPelnoVelActivity

class OpenBoxActionListener(private val mActivity: OpenPelnoVelActivity) : DefaultSourceListener() {

    override fun onSource(source: String) {

        when(source) {
            "Play" -> {
                val page = PageEnum.HOME_PAGE
                val intent = Intent(mActivity, MainActivity::class.java)
                mActivity.startActivity(intent)
                AppState.currentPage.value = page
            }
            "Send" -> {
                NavigationHelper.openWarehouse(mActivity, 2, "singleTask")
            }
            "Close" -> mActivity.finish()
            "OrderRecycle" -> {
                val orderId = mActivity.orderId
                // The result dialog action is given an OpenBoxCloseListener, so only a "Close"
                // signal from it finishes this activity.
                val closeListener = OpenBoxCloseListener(mActivity)
                                val action = RecycleResultDialogAction(
                    mActivity,
                    closeListener,
                    2
                )
                // The activity serves as the request context; a successful response goes to
                // OrderRecycleInfoConsumer, which wraps the result action, and failures go to the
                // shared ApiErrorToast instance.
                ApiClient.api.recycleOrder(orderId).apply {
                    this.context = mActivity
                    this.successListener = OrderRecycleInfoConsumer(action)
                    this.errorListener = ApiErrorToast.INSTANCE
                    execute()
                }
            }
        }
    }
}
