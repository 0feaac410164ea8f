/*
 * Receives a loaded goods list on the calling thread and hands it, with the activity, entity, web
 * proxy and callback id and name, to a GoodsLoadedTask posted on the main looper.
 */
package app.pelnovel.web

import android.os.Handler
import android.os.Looper
import com.belvitec.jsnative.widget.IWebViewProxy
import com.belvitec.qjp.pelnovel.base.BaseWebActivity
import com.belvitec.qjp.pelnovel.common.bean.GoodsItemData
import com.belvitec.qjp.pelnovel.h5.bean.OpenPelnovelEntity

/** Goods loaded; runs [GoodsLoadedTask] on the main thread. */
internal class GoodsLoadedCallback(
    private val activity: BaseWebActivity,
    private val entity: OpenPelnovelEntity,
    private val webProxy: IWebViewProxy?,
    private val callbackId: String?,
    private val callbackName: String?
) : (List<GoodsItemData>) -> Unit {

    override fun invoke(goods: List<GoodsItemData>) {
        if (goods.isNotEmpty()) {
            // The first item's amount is read but not used
            goods[0].fullReturnAmount
        }
        // Posting runs the task after invoke returns, for empty lists too.
        Handler(Looper.getMainLooper()).post(
            GoodsLoadedTask(goods, activity, entity, webProxy, callbackId, callbackName)
        )
    }
}
