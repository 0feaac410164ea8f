/*
 * Shows a new-user gift as a three-column grid of shuffled coupons, accepts a single pick, and
 * records both the showing and the pick in shared preferences. createContentView prepares the
 * coupons and sets a click handler that only acts on the first click. That click reveals a coupon
 * in the clicked slot, posts a reset task one second later and reports the click. onCreate records
 * the show and reports it each time the dialog is created.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.pelnovel.web.OverlayDialog
import app.report.ReportUtil
import app.common.PrefsHelper
import app.util.AppUtils
import com.belvitec.qjp.pelnovel.R
import com.belvitec.qjp.pelnovel.common.bean.NewUserCoupon
import com.belvitec.qjp.pelnovel.common.bean.Popup4NewData
import com.belvitec.qjp.pelnovel.databinding.DialogNewUserGiftNineBinding

class NewUserGiftDialog(
    private val context: Context,
    themeResId: Int = R.style.RightDrawerDialogTheme,
    val data: Popup4NewData,
    val autoDismiss: Boolean = false,
) : OverlayDialog(context, themeResId) {
    /**
     * The cast keeps the same list object, so the shuffle and the id and icon writes below change
     * data.itemList itself.
     */
    val coupons: MutableList<NewUserCoupon> = data.itemList as MutableList<NewUserCoupon>
    val adapter = CouponListAdapter()
    /**
     * Set on the first click and never cleared, so later clicks in the same dialog do nothing.
     */
    var hasPicked = false
    /**
     * When data.type equals this value, the clicked coupon itself is marked with the type.
     * Otherwise a coupon priced at data.price is moved into the clicked slot.
     */
    val giftType = 2
    /**
     * Set only in the price-matching branch, and stays null when no coupon has data.price.
     */
    var selectedCoupon: NewUserCoupon? = null

    fun recordGiftShown() {
        // The shown flag is written on every call. The first-show time is written only while its
        // stored value is still 0.
        PrefsHelper.Holder.INSTANCE.prefs.edit().putBoolean("new_user_gift_shown", true).apply()
        if (PrefsHelper.Holder.INSTANCE.prefs.getLong("new_user_gift_dialog_time", 0L) == 0L) {
            PrefsHelper.Holder.INSTANCE.prefs.edit().putLong("new_user_gift_dialog_time", System.currentTimeMillis()).apply()
        }
    }

    override fun createContentView(): View {
        val binding = DialogNewUserGiftNineBinding.inflate(layoutInflater)

        binding.newUserGiftRecyclerView.itemAnimator = null
        binding.newUserGiftRecyclerView.layoutManager = GridLayoutManager(getContext(), 3)
        binding.newUserGiftRecyclerView.adapter = adapter
        // Ids are assigned after the shuffle, so each id equals the coupon's slot in this list.
        // The swap on click relies on that.
        coupons.shuffle()
        coupons.mapIndexed { index, coupon ->
            coupon.id = index
            // Slots 0 to 8 fill the 3x3 grid, for example slot 5 gets the super frame. Any slot
            // past 8 gets 0.
            coupon.iconId = when (index) {
                0, 5, 7 -> {
                    R.drawable.new_user_coupon_super
                }

                1, 3, 8 -> {
                    R.drawable.new_user_coupon_evil
                }

                2, 4, 6 -> {
                    R.drawable.new_user_coupon_rare
                }

                else -> 0
            }
        }
        adapter.submitList(coupons)

        AppUtils.setOnClick(binding.closeButton) {
            dismiss()
        }

        adapter.itemClickListener = {
            val position = it
            if (!hasPicked) {
                hasPicked = true
                if (data.type != giftType) {
                    val oldSelectCoupon = coupons[position]
                    // If several coupons share the price, the first one in shuffled order is used.
                    val newSelectCoupon = coupons.firstOrNull { c -> c.price == data.price }
                    // Show the coupon matching the gift price in the clicked slot and move the clicked one to its place
                    newSelectCoupon?.apply {
                        val newCoupons = mutableListOf<NewUserCoupon>()
                        // For example, say the clicked slot 2 holds A and the matching coupon B
                        // sits in slot 6. Slot 2 then shows B, selected, with slot 2's frame, and
                        // slot 6 shows A with slot 6's frame. If the clicked slot already holds B,
                        // only its selected flag changes. The coupons list itself is never
                        // reordered, only the list given to the adapter.
                        coupons.forEachIndexed { idx, item ->
                            newCoupons.add(
                                if (position == idx) {
                                    this.copy(selected = true, iconId = item.iconId)
                                } else {
                                    if (this.id == item.id) {
                                        oldSelectCoupon.copy(iconId = this.iconId)
                                    } else {
                                        item
                                    }
                                }
                            )
                        }
                        adapter.submitList(newCoupons)
                    }
                    selectedCoupon = newSelectCoupon
                } else {
                    val newCoupons = mutableListOf<NewUserCoupon>()
                    coupons.forEachIndexed { idx, item ->
                        newCoupons.add(
                            if (position == idx) {
                                item.copy(type = data.type, selected = true)
                            } else {
                                item
                            }
                        )
                    }
                    adapter.submitList(newCoupons)
                }

                PrefsHelper.Holder.INSTANCE.prefs.edit().putBoolean("new_user_gift_open", true).apply()

                // CouponResetTask receives this dialog and runs one second after the pick.
                AppUtils.postDelayed(CouponResetTask(this), 1000L)
                ReportUtil.reportClick("8", "56", null)
            }
        }

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window?.setGravity(Gravity.TOP)
        // Back presses and outside touches don't close the dialog, so it closes through the close
        // button or through code.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        recordGiftShown()
        setOnDismissListener(DismissRefreshListener(this))
        ReportUtil.reportShow("8", "55", null)
    }
}
