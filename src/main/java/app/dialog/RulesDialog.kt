/*
 * Shows a fixed rules text in a centered dialog that closes only through its cancel or confirm
 * button. Confirm also stores show_tip as false in shared preferences.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import app.pelnovel.web.OverlayDialog
import app.binding.DialogRulesBinding
import app.common.PrefsHelper
import app.util.AppUtils
import com.belvitec.qjp.pelnovel.R

class RulesDialog(
    context: Context,
    themeResId: Int = R.style.RightDrawerDialogTheme,
) : OverlayDialog(context, themeResId) {

    /**
     * Set as the body text exactly as written, including its line breaks and trailing spaces.
     */
    val tipText = "1. \u6240\u6709\u5546\u54c1\u514d\u8d39\u5305\u90ae\uff08\u504f\u8fdc\u5730\u533a\u6682\u4e0d\u914d\u9001\uff09\uff1b\n2. \u6982\u7387\uff1a\u5c0a\u8d3588.91% \u7a00\u67098.03% \u53f2\u8bd73.05% \u4f20\u8bf40.01%\uff08\u5177\u4f53\u4ee5\u76f2\u76d2\u8be6\u60c5\u9875\u4e3a\u51c6\uff09\uff1b\n3. \u65e0\u56de\u6536\u529f\u80fd\uff0c\u4e0d\u652f\u6301\u4f59\u989d\u5145\u503c\u4e0e\u63d0\u73b0\uff1b\n4. \u5f00\u76d2\u5fc5\u4e2d\u5546\u54c1\uff0c\u4ea7\u51fa\u5546\u54c1\u5b58\u5728\u6982\u7387\u6027\uff0c\u4ed8\u8d39\u8bf7\u8c28\u614e\u3002\n        "

    override fun createContentView(): View {
        val binding = DialogRulesBinding.inflate(layoutInflater)

        binding.text.text = tipText
        AppUtils.setOnClick(binding.cancelBtn) {
            dismiss()
        }
        AppUtils.setOnClick(binding.confirmBtn) {
            dismiss()
            // Only confirm writes this flag, while cancel closes the dialog without changing it.
            PrefsHelper.Holder.INSTANCE.prefs.edit().putBoolean("show_tip", false).apply()
        }
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The window is placed at the center here, whatever gravity the theme gives it.
        window?.setGravity(Gravity.CENTER)
        // With cancelling disabled, back presses and outside touches leave the dialog open.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }
}
