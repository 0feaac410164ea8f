/*
 * Turns source strings into navigation or a recycle request, using the activity for both and the
 * entity's id as the order; any other string is ignored.
 */
package app.pelnovel.web

import android.content.Intent
import app.pelnovel.AppState
import app.pelnovel.NavigationHelper
import app.dialog.DefaultSourceListener
import app.pelnovel.listener.ApiErrorToast
import app.pelnovel.listener.OrderRecycleInfoConsumer
import app.config.network.ApiClient
import app.pelnovel.ui.RecycleResultDialogAction
import com.belvitec.jsnative.widget.IWebViewProxy
import com.belvitec.qjp.pelnovel.MainActivity
import com.belvitec.qjp.pelnovel.PageEnum
import com.belvitec.qjp.pelnovel.base.BaseWebActivity
import com.belvitec.qjp.pelnovel.h5.bean.OpenPelnovelEntity

/**
 * Play opens the home page; Send and Close return to the main screen;
 * OrderRecycle loads the recycle info of the box's order.
 */
internal class PelnovelActionHandler(
    private val activity: BaseWebActivity,
    private val entity: OpenPelnovelEntity,
    private val webProxy: IWebViewProxy?,
    private val callbackId: String?,
    private val callbackName: String?
) : DefaultSourceListener() {

    /**
     * Matching is exact and case-sensitive.
     */
    override fun onSource(source: String) {
        when (source) {
            "Play" -> {
                val page = PageEnum.HOME_PAGE
                val intent = Intent(activity, MainActivity::class.java)
                activity.startActivity(intent)
                // The page value is written after the launch is requested, not before.
                AppState.currentPage.value = page
            }
            "Send", "Close" -> NavigationHelper.openWarehouse(activity, if (source == "Send") 2 else 1, "singleTask")
            "OrderRecycle" -> {
                // The nested listener replies 200 to the web callback only when the recycle dialog
                // reports "Close"; other sources send nothing.
                val listener = RecycleResultDialogAction(
                    activity,
                    object : DefaultSourceListener() {
                        override fun onSource(source: String) {
                            if (source == "Close") {
                                webProxy?.send(200, callbackId, callbackName, null)
                            }
                        }
                    },
                    3
                )
                // Context and both listeners are set before execute(). Success goes through
                // OrderRecycleInfoConsumer to the dialog action, and errors go to the shared
                // ApiErrorToast.
                val request = ApiClient.api.recycleOrder(entity.id)
                request.context = activity
                request.successListener = OrderRecycleInfoConsumer(listener)
                request.errorListener = ApiErrorToast.INSTANCE
                request.execute()
            }
            else -> {}
        }
    }
}
