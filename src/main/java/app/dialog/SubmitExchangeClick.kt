/*
 * Submits a withdrawal request from the cash input dialog. It sends the trimmed account and name,
 * the dialog's mode as id, and type 1. Success goes to a consumer built on the dialog, and errors
 * go to a shared consumer.
 */
package app.dialog

import android.widget.TextView
import app.cash.list.CashErrorConsumer
import app.config.network.ApiClient

class SubmitExchangeClick(private val dialog: CashInputDialog) : (TextView) -> Unit {

    override fun invoke(it: TextView) {
        val account = dialog.binding.accountEdit.text.toString().trim()
        val name = dialog.binding.nameEdit.text.toString().trim()
        val request = ApiClient.api.applyWithdraw(
            hashMapOf(
                "account" to account,
                "id" to dialog.mode,
                "name" to name,
                "type" to 1
            )
        )
        // Both listeners are set before execute so that neither outcome is missed.
        request.successListener = DialogDismissConsumer(dialog)
        request.errorListener = CashErrorConsumer.INSTANCE
        request.execute()
    }
}
