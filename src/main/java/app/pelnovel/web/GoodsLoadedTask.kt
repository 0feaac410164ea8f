/*
 * Runs once the goods from an H5 box have loaded. It builds a PelnovelActionHandler for the page
 * callback and shows a dialog for the result.
 */
package app.pelnovel.web

import app.dialog.BoxPopupDialog
import app.dialog.GoodsResultDialog
import com.belvitec.jsnative.widget.IWebViewProxy
import com.belvitec.qjp.pelnovel.R
import com.belvitec.qjp.pelnovel.base.BaseWebActivity
import com.belvitec.qjp.pelnovel.common.bean.GoodsItemData
import com.belvitec.qjp.pelnovel.h5.bean.OpenPelnovelEntity

/** Shows the goods an H5 box opened into (one: result card, more: popup); [PelnovelActionHandler] takes the choice. */
internal class GoodsLoadedTask(
    private val goods: List<GoodsItemData>,
    private val activity: BaseWebActivity,
    private val entity: OpenPelnovelEntity,
    private val webProxy: IWebViewProxy?,
    private val callbackId: String?,
    private val callbackName: String?
) : Runnable {

    override fun run() {
        // The same handler receives the choice from whichever dialog is shown.
        val listener = PelnovelActionHandler(activity, entity, webProxy, callbackId, callbackName)
        // Exactly one item shows the single result card with goods[0]. An empty list, or one with
        // several items, goes to the popup with the whole list.
        if (goods.size == 1) {
            GoodsResultDialog(activity, R.style.Theme_App_Dialog_Translucent, goods[0], listener, 3).show()
        } else {
            BoxPopupDialog(activity, R.style.Theme_App_Dialog_Translucent, goods, listener, 3).show()
        }
    }
}
