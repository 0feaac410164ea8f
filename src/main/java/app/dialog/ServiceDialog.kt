/*
 * Full-screen dialog that cannot be cancelled. It tells the user online support is busy and shows
 * the QQ number from AppConfig. Its button dismisses the dialog, copies that number to the
 * clipboard and shows a toast. onCreate stretches the window to the display size, and onStart
 * makes the window background transparent.
 */
package app.dialog

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.widget.RelativeLayout
import android.widget.TextView
import app.pelnovel.listener.AppGlobals
import app.pelnovel.listener.AppConfig
import app.ui.binding.PelnoVelTextBinding
import app.util.AppUtils
import com.belvitec.jsnative.R

class ServiceDialog(context: Context, theme: Int = R.style.MyDialog) :
    Dialog(context, theme) {

    lateinit var binding: PelnoVelTextBinding

    init {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val view = layoutInflater.inflate(R.layout.dialog_online_service, null, false)
        val titleText = view.findViewById<TextView>(R.id.content)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.content))
        // This button's ID comes from the banner library's R class, so dialog_online_service must
        // use that same ID or the lookup throws.
        val subtitleText = view.findViewById<TextView>(com.youth.banner.R.id.dialog_button)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(com.youth.banner.R.id.dialog_button))
        val textView = view.findViewById<TextView>(R.id.tvTitleDg)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvTitleDg))
        binding = PelnoVelTextBinding(view as RelativeLayout, titleText, subtitleText, textView)
        setContentView(binding.root)

        // The clipboard and toast use the application context, so they keep working after
        // dismiss() has run.
        AppUtils.setClickListener(binding.subtitleText){
            dismiss()
            val   manager =
                AppGlobals.application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

            // "qq" is only the clip's label. The copied text is the number from AppConfig, read
            // again here rather than reused from the message text.
            val   clip = ClipData.newPlainText("qq", AppConfig.getQqNum())
            manager.setPrimaryClip(clip)
            AppUtils.showToast(AppGlobals.application, "qq号复制成功!")
        }

        binding.titleText.text = "当前在线客服较忙，可尝试添加QQ客服:" + AppConfig.getQqNum()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If no window is attached, the dialog keeps its theme's default size.
        val window = window ?: return

        val metrics = DisplayMetrics()
        // For example, a 1080x2340 display metric makes the window 1080 pixels wide and 2340 high.
        window.windowManager.defaultDisplay.getMetrics(metrics)
        // 移除可能存在的 padding，使背景占满全屏
        window.decorView.setPadding(0, 0, 0, 0)

        val lp = window.attributes
        lp.width = metrics.widthPixels
        lp.height = metrics.heightPixels
        window.attributes = lp
    }

    override fun onStart() {
        super.onStart()
        // 设置 dialog 背景为透明
        val window = window ?: return
        window.setBackgroundDrawableResource(android.R.color.transparent)
    }
}
