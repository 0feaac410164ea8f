/*
 * Popup that shows a coupon image and reports a show event while its view is built. The close
 * button only dismisses, while tapping the image dismisses, reports a click and opens a detail
 * screen or a web page. Both actions store false under a preference key chosen by type. Report
 * codes branch on type == 1 but the key branches on type == 2. For example, type 3 reports
 * "104"/"105" and clears show_again_send_coupon_dialog.
 */
package app.dialog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.pelnovel.web.OverlayDialog
import app.common.PrefsHelper
import app.report.ReportUtil
import app.util.AppUtils
import com.bumptech.glide.Glide
import com.belvitec.qjp.pelnovel.common.bean.CouponPopupData
import com.belvitec.qjp.pelnovel.detail.PelnoVelDetailActivity
import com.belvitec.qjp.pelnovel.h5.TaskWebActivity
import com.belvitec.qjp.pelnovel.R

class CouponPopupDialog(context: Context, val data: CouponPopupData, theme: Int = R.style.MyDialog) :
    OverlayDialog(context, theme) {

    /**
     * Builds the whole content view, wires both click handlers, starts the image load and returns
     * the root. That root must be a LinearLayout, or the cast below throws.
     */
    override fun createContentView(): View {
        val root = layoutInflater.inflate(R.layout.dialog_coupon_popup, null, false)
        val close = root.findViewById<ImageView>(R.id.dialog_close_iv)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.dialog_close_iv))
        val image = root.findViewById<ImageView>(R.id.dialog_content_iv)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.dialog_content_iv))
        val layout = root as LinearLayout

        if (data.type == 1){
            // The show event is sent when the content view is built, with a code chosen by whether
            // type is 1.
            ReportUtil.reportShow("2","101",null)
        }else{
            ReportUtil.reportShow("2","104",null)
        }
        AppUtils.setClickListener(close) {
            dismiss()
            if (data.type == 2){
                // apply() stores the flag in memory at once and writes it to disk in the
                // background.
                PrefsHelper.Holder.INSTANCE.prefs.edit().putBoolean("show_full_return_dialog",false).apply()
            }else{
                PrefsHelper.Holder.INSTANCE.prefs.edit().putBoolean("show_again_send_coupon_dialog",false).apply()
            }
        }

        Glide.with(context).load(data.img).into(image)

        AppUtils.setClickListener(image) {
            dismiss()
            if (data.type == 1){
                ReportUtil.reportClick("2","100",null)
            }else{
                ReportUtil.reportClick("2","105",null)
            }
            // Any exception in navigation, such as toInt failing on a non-numeric jumpValue, is
            // printed and swallowed. The preference flag below is still written.
            try {
                if (data.jumpType == 1) {
                    // With jumpType 1, jumpValue must parse as an Int box id. Any other jumpType
                    // treats jumpValue as the page address for TaskWebActivity, titled with
                    // data.title.
                    val targetId = data.jumpValue.toInt()
                    val intent = Intent(context, PelnoVelDetailActivity::class.java)
                    intent.putExtra("boxId", targetId)
                    intent.putExtra("from", "100")
                    context?.startActivity(intent)
                } else {
                    TaskWebActivity.show(context, data.title, data.jumpValue, launcherMode = "standard")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (data.type == 2){
                PrefsHelper.Holder.INSTANCE.prefs.edit().putBoolean("show_full_return_dialog",false).apply()
            }else{
                PrefsHelper.Holder.INSTANCE.prefs.edit().putBoolean("show_again_send_coupon_dialog",false).apply()
            }
        }
        return layout
    }

    /**
     * The dialog is centred and ignores both the back key and outside touches, so only the close
     * button or the image can dismiss it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        window?.setGravity(Gravity.CENTER)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }
}
