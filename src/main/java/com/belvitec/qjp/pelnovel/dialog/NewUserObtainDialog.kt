/*
 * Shows the coupon a new user has won, reporting a show event on creation and a click event on the
 * obtain button. The amount comes from the coupon's cash. When a description is given, the text
 * before its first 元 replaces that cash. Obtain sends a user who is not logged in to the login
 * page and then dismisses the dialog; close dismisses it and asks GlobalState to show the gift
 * float.
 */
package com.belvitec.qjp.pelnovel.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.belvitec.qjp.pelnovel.GlobalState
import com.belvitec.qjp.pelnovel.PageRoute
import com.belvitec.qjp.pelnovel.R
import com.belvitec.qjp.pelnovel.base.BaseDialog
import com.belvitec.qjp.pelnovel.common.bean.NewUserCoupon
import com.belvitec.qjp.pelnovel.common.report.ReportUtil
import com.belvitec.qjp.pelnovel.common.util.AccountUtil
import com.belvitec.qjp.pelnovel.databinding.DialogObatinNewUserCouponBinding
import com.belvitec.qjp.pelnovel.extend.click

class NewUserObtainDialog(
    context: Context,
    themeResId: Int = R.style.MyDialog,
    coupon: NewUserCoupon? = null,
    desc: String? = null,
) : BaseDialog(context, themeResId) {

    private val _context: Context = context

    private val _coupon: NewUserCoupon? = coupon

    private val _desc: String? = desc

    override fun getDialogContentView(): View {
        val binding = DialogObatinNewUserCouponBinding.inflate(layoutInflater)
        binding.closeButton.click {
            dismiss()
            GlobalState.updateShowGiftFloat(true)

        }

        binding.obtainButton.click {
            ReportUtil.reportClickEvent("8", "58")
            if(!AccountUtil.isLogin()) {
                PageRoute.startLogin(_context)
            }
            dismiss()
        }

        _coupon?.apply {
            binding.couponContentTextView.text = this.cash
        }

        // Example: a description of 30元 shows 30. Without a 元, the coupon's cash stays in place.
        if (_desc.isNullOrEmpty().not() && _desc!!.contains("元")) {
            try {
                val cash = _desc.subSequence(0, _desc.indexOf("元"))
                binding.couponContentTextView.text = cash
            } catch (e: Exception) {

            }
        }

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setGravity(Gravity.TOP)
        window?.setWindowAnimations(R.style.CenterMyDialogAnimation);
        // Back presses and outside touches do nothing, so only the two buttons close this dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        ReportUtil.reportShowEvent("8", "57")
    }
}
