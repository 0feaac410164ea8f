/*
 * Closes the given cash input dialog, whatever image view it is passed.
 */
package app.dialog

import android.widget.ImageView

class DismissListener(private val dialog: CashInputDialog) : (ImageView) -> Unit {

    override fun invoke(it: ImageView) {
        dialog.dismiss()
    }
}
