/*
 * Builds a dialog that neither back press nor outside taps can cancel, from a TitleContentBinding
 * layout. Its title and content views each get a DialogClickListener, tagged 0 and 1 and bound to
 * this dialog. onStart makes the window background transparent so only the layout's own drawing
 * shows.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import app.ui.binding.TitleContentBinding
import app.util.AppUtils
import com.belvitec.qjp.pelnovel.R

class NewUserCouponDialog2 constructor(
    context: Context,
    theme: Int = R.style.MyDialog
) : Dialog(context, theme) {
    var binding: TitleContentBinding
    var dismissTask: DefaultSourceListener? = null

    init {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val outerBinding = TitleContentBinding.inflate(layoutInflater)
        binding = outerBinding
        setContentView(outerBinding.root)
        val listener = DialogClickListener(0, this)
        AppUtils.setOnClick(outerBinding.titleText, listener)
        val listener2 = DialogClickListener(1, this)
        AppUtils.setOnClick(outerBinding.contentText, listener2)
    }

    override fun onStart() {
        super.onStart()
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }
}
