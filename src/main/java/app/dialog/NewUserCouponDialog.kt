/*
 * Shows the new-user coupon popup at the top of the screen. Tapping its background reports a
 * click, opens a box detail page and dismisses the popup. The amount shown comes from the coupon's
 * price and is replaced by the text before "元" in the price string when that string contains it.
 * The close button dismisses the popup and sets the login state to true.
 */
package app.dialog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import app.pelnovel.AppState
import app.pelnovel.web.OverlayDialog
import app.pelnovel.listener.AppConfig
import app.report.ReportUtil
import com.belvitec.qjp.pelnovel.databinding.DialogCouponLayoutBinding
import com.belvitec.qjp.pelnovel.extend.click
import com.belvitec.qjp.pelnovel.common.bean.NewUserCoupon
import com.belvitec.qjp.pelnovel.common.bean.Popup4NewData
import com.belvitec.qjp.pelnovel.detail.PelnoVelDetailActivity
import com.belvitec.qjp.pelnovel.R

/**
 *新人优惠券弹框
 */
class NewUserCouponDialog(
    context: Context, themeResId: Int = R.style.MyDialog,
    private val coupon: NewUserCoupon? = null,
    private val popupData: Popup4NewData? = null,
    private val price:String? = null
) : OverlayDialog(context, themeResId) {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Anchors the window to the top and gives it a custom enter and exit animation.
        window?.setGravity(Gravity.TOP)
        window?.setWindowAnimations(R.style.CenterMyDialogAnimation)

        // Back presses and outside taps cannot dismiss it, so only the close button or a
        // background tap ends it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        // Reported on each creation with fixed show codes; the background tap reports its own
        // click codes.
        ReportUtil.reportShow("8","57", null)
    }

    public override fun createContentView(): View {
        return DialogCouponLayoutBinding.inflate(layoutInflater).apply {
            closeButton.click {
                dismiss()
                // Only the close path sets loginState; the background path leaves it unchanged.
                // Assigning value is synchronous, which works here because click callbacks run on
                // the main thread.
                AppState.loginState.value = true
            }

            bgView.click {
                ReportUtil.reportClick("8","58", null)
                // popupData's boxId is used only when positive. Otherwise the id comes from the
                // "new_user_coupon_pelnovel_id" config, and a missing or non-numeric value falls
                // back to 1.
                if (popupData != null && popupData.pelnoVelId > 0) {
                    Intent(context, PelnoVelDetailActivity::class.java).putExtra("boxId", popupData.pelnoVelId).apply {
                        putExtra("from", "0")  // 传递来源标识符
                    }.also {
                        context.startActivity(it)
                    }
                }else {
                    // toIntOrNull does not trim, so a config value of " 12" with a leading space
                    // also falls back to 1, while "12" gives boxId 12.
                    val pelnoVelId = AppConfig.getConfig("new_user_coupon_pelnovel_id")?.toIntOrNull()?: 1
                    Intent(context, PelnoVelDetailActivity::class.java).putExtra("boxId", pelnoVelId).apply {
                        putExtra("from", "0")  // 传递来源标识符
                    }.also {
                        context.startActivity(it)
                    }
                }
                // Dismissed only after the detail activity has been started, in either branch.
                dismiss()
            }

            coupon?.let {
                // Filled from the coupon first, so the price string below takes precedence when it
                // contains "元".
                couponContentTextView.text = it.price.toString()
            }

            price?.let {
                if (it.contains("元")) {
                    try {
                        // Only the part before the first "元" is kept. For example, "30元券" shows
                        // "30", while a price without "元" leaves the coupon's value.
                        val xIndex = it.indexOf("元")  // 找出"元"的索引
                        val result = it.subSequence(0, xIndex) // 截取"元"前面的字符串
                        couponContentTextView.text = result
                    } catch (e: Exception) {
                    }
                }
            }
        }.root
    }
}
