/*
 * Shows new-user coupon boxes in a three-column grid, where only the first tap counts. That tap
 * swaps cash values: the tapped box reveals the highest cash, and the box that held it takes the
 * tapped box's cash. One second later every box opens, and two seconds after that the top coupon
 * is handed to NewUserObtainDialog and this dialog closes. The adapter's current list carries the
 * state between these steps, and preference flags record that the dialog was shown, opened or
 * closed.
 */
package com.belvitec.qjp.pelnovel.dialog

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.belvitec.qjp.pelnovel.GlobalState
import com.belvitec.qjp.pelnovel.R
import com.belvitec.qjp.pelnovel.base.BaseDialog
import com.belvitec.qjp.pelnovel.common.GlobalApp
import com.belvitec.qjp.pelnovel.common.bean.NewUserCoupon
import com.belvitec.qjp.pelnovel.common.report.ReportUtil
import com.belvitec.qjp.pelnovel.common.rxjava.RxUtils
import com.belvitec.qjp.pelnovel.common.util.SharedPreferencesUtil
import com.belvitec.qjp.pelnovel.databinding.DialogNewUserGiftNineBinding
import com.belvitec.qjp.pelnovel.extend.click

class NewUserNineBoxDialog(
    context: Context,
    themeResId: Int = R.style.MyDialog,
    nineBoxes: List<NewUserCoupon>
): BaseDialog(context, themeResId) {
    private val _context: Context = context

    private val _nineBoxes: List<NewUserCoupon> = nineBoxes

    private val nineBoxAdapter = NineBoxAdapter()

    /**
     * Holds the top-cash coupon from before the swap, chosen on the first tap and later passed to
     * NewUserObtainDialog.
     */
    private var maxGift: NewUserCoupon? = null

    /**
     * Set on the first tap and never cleared, so every later tap is ignored.
     */
    private var boxClicked = false

    override fun getDialogContentView(): View? {
        val binding = DialogNewUserGiftNineBinding.inflate(layoutInflater)
        binding.newUserGiftRecyclerView.itemAnimator = null
        binding.newUserGiftRecyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.newUserGiftRecyclerView.adapter = nineBoxAdapter
        nineBoxAdapter.submitList(_nineBoxes)

        binding.newUserOneView.text = Html.fromHtml(GlobalApp.get().getString(R.string.new_user_gift_one_times))
        binding.closeButton.click {
            dismiss()
            SharedPreferencesUtil.get().setValue("new_user_gift_close", true)
            GlobalState.updateShowGiftFloat(true)
        }

        nineBoxAdapter.setOnItemClick {
            if (!boxClicked) {
                boxClicked = true
                // Cash is parsed as an Int for the comparison; on a tie, the first such coupon is
                // picked.
                maxGift = _nineBoxes.maxByOrNull { it.cash.toInt() }
                val currentClickCoupon = _nineBoxes[it]
                maxGift?.apply {
                    // The clicked box shows the highest cash; the highest box takes the clicked box's cash
                    val updateNineBoxes = _nineBoxes.mapIndexed { i, coupon ->
                        if (it == i) {
                            // Example: cash 5, 20, 10 and a tap on index 2 give 5, 10, 20, with
                            // index 2 opened. A tap on the top box itself hits this branch first,
                            // so that box keeps its own cash.
                            coupon.copy(
                                cash = this.cash,
                                opened = true
                            )
                        } else if (this.id == coupon.id) {
                            // Every coupon with the top coupon's id takes the tapped box's cash.
                            coupon.copy(
                                cash = currentClickCoupon.cash
                            )
                        } else {
                            coupon
                        }
                    }

                    nineBoxAdapter.submitList(updateNineBoxes)
                    SharedPreferencesUtil.get().setValue("new_user_gift_open", true)
                    RxUtils.post({
                        openAllBox()
                    }, 1000)

                    ReportUtil.reportClickEvent("8", "56")

                }
            }
        }

        return binding.root
    }

    private fun openAllBox() {

        // Starts from the adapter's current list, so the swapped values from the tap are kept when
        // all boxes open.
        val currentList = nineBoxAdapter.currentList

        val list = currentList.map {
            it.copy(opened = true)
        }

        nineBoxAdapter.submitList(list)

        RxUtils.post({
            // Any exception from showing the next dialog or from dismissing this one is caught and
            // ignored.
            try {
                // maxGift is the coupon from before the swap, so the next dialog receives the
                // highest cash.
                NewUserObtainDialog(_context, coupon = maxGift).show()
                dismiss()
            } catch (e: Exception) {
            }
        }, 2000)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setGravity(Gravity.TOP)
        // Back presses and outside touches do not close it; only the close button or the delayed
        // hand-off does.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        SharedPreferencesUtil.get().setValue("new_user_gift_shown", true)
        // A stored 0 means no time has been recorded yet, so the time of the first showing is
        // written once and kept afterwards.
        val firstShowTime = SharedPreferencesUtil.get().getValue("new_user_gift_dialog_time", 0L)
        if (firstShowTime == 0L) {
            SharedPreferencesUtil.get().setValue("new_user_gift_dialog_time", System.currentTimeMillis())
        }
        ReportUtil.reportShowEvent("8", "55")
    }
}
