/*
 * Shows a coupon in a dialog whose close and obtain buttons both do nothing but dismiss it. When a
 * coupon is passed, its value divided by 100 is written into the content text; with no coupon, the
 * layout's own text is left as it is.
 */
package com.belvitec.qjp.pelnovel.dialog

import android.content.Context
import android.view.View
import com.belvitec.qjp.pelnovel.R
import com.belvitec.qjp.pelnovel.base.BaseDialog
import com.belvitec.qjp.pelnovel.common.bean.CouponData
import com.belvitec.qjp.pelnovel.databinding.DialogCouponLayoutBinding
import com.belvitec.qjp.pelnovel.extend.click

class CouponDialog(
    context: Context,
    coupon: CouponData? = null,
    themeResId: Int = R.style.MyDialog
) : BaseDialog(context, themeResId) {

    private val _coupon: CouponData? = coupon

    override fun getDialogContentView(): View {
        val binding = DialogCouponLayoutBinding.inflate(layoutInflater)
        binding.closeButton.click {
            dismiss()
        }

        binding.obtainButton.click {
            dismiss()
        }

        _coupon?.apply {
            binding.couponContentTextView.text = "${value/100}"
        }

        return binding.root
    }

}
