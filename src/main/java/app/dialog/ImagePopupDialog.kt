/*
 * Shows a full-screen image popup that cannot be cancelled. It has two tap targets: one only
 * closes it, and the other closes it and notifies the listener. Every time it is shown, an overlay
 * animation runnable is queued on the third image.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import app.pelnovel.web.OverlayDialog
import app.ui.binding.PelnoVelImageBinding
import com.belvitec.qjp.pelnovel.extend.click as setOnClick
import com.belvitec.qjp.pelnovel.R

class ImagePopupDialog(context: Context,
                       themeResId: Int = R.style.MyDialog,
                       showCount:Int,
                       private val listener: SourceListener? = null,
                       hideCount:Int) : OverlayDialog(context, themeResId){
    lateinit var binding: PelnoVelImageBinding
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches do not close it, so the two images are the only way
        // out.
        setCancelable(false)
        window?.let {
            val dm = DisplayMetrics()
            it.windowManager.defaultDisplay.getMetrics(dm)
            it.decorView.setPadding(0, 0, 0, 0)
            val lp = it.attributes
            lp.width = dm.widthPixels
            lp.height = dm.heightPixels
            it.attributes = lp
        }
    }

    public override fun createContentView(): View? {
        binding = PelnoVelImageBinding.inflate(layoutInflater)

        binding.firstImage.setOnClick {
            dismiss()
        }

        binding.secondImage.setOnClick {
            dismiss()
            // Unlike the first image, this path notifies the listener, passing an empty label.
            listener?.onSource("")
        }

        return binding.root
    }

    public override fun show() {
        super.show()
        // post queues the runnable to run on the UI thread after show returns. binding must
        // already be set by createContentView here, or the lateinit read throws.
        binding.thirdImage.post(OverlayAnimRunnable(this))
    }
}
