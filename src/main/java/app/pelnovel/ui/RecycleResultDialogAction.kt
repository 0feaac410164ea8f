/*
 * Works as a callback that opens an OrderRecycleDialog for the recycle data it receives, passing
 * on the listener and fromPage.
 */
package app.pelnovel.ui

import android.content.Context
import app.dialog.OrderRecycleDialog
import app.dialog.SourceListener
import com.belvitec.qjp.pelnovel.R
import com.belvitec.qjp.pelnovel.common.bean.OrderRecycleInfoData

class RecycleResultDialogAction(
    val context: Context?,
    val listener: SourceListener?,
    val fromPage: Int
) : ((OrderRecycleInfoData) -> Unit) {
    override operator fun invoke(data: OrderRecycleInfoData) {
        // With a null context, the data is dropped and no dialog appears.
        context?.let {
            OrderRecycleDialog(it, R.style.ShareDialog, data, listener, fromPage).show()
        }
    }
}
