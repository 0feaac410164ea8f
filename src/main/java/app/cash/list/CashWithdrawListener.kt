package app.cash.list

import app.dialog.CashInputDialog
import app.report.ReportUtil
import com.belvitec.qjp.pelnovel.cash.BalanceCashActivity
import com.belvitec.qjp.pelnovel.common.bean.FullCashInfoData

/**
 * Handles button taps from CashListAdapter rows for a BalanceCashActivity.
 */
class CashWithdrawListener(val activity: BalanceCashActivity) :
    CashListAdapter.CashItemClickListener {
    override fun onItemClick(item: FullCashInfoData, position: Int) {
        // Only status 2 opens the input dialog. After it is confirmed, the activity reloads the
        // balance through requestBalance.
        if (item.status == 2) {
            CashInputDialog(activity, item.amount, item.id).apply {
                confirmListener = object : CashInputDialog.OnConfirmListener {
                    override fun onConfirm() {
                        activity.requestBalance()
                    }
                }
            }.show()
        }
        // A click report is sent for every status, with the item's status attached under "cash".
        ReportUtil.reportClick(
            "15",
            "136",
            hashMapOf("cash" to item.status)
        )
    }
}
