/*
 * Wraps subclass content in the dialog_bg_tran layout: onCreate adds createContentView's result to
 * its container, and onStart makes the window background transparent. Back cancels the dialog;
 * taps outside do not.
 */
package app.pelnovel.web

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout

abstract class OverlayDialog(context: Context, themeResId: Int) :
    Dialog(context, themeResId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(true)
        setCanceledOnTouchOutside(false)
        setContentView(com.belvitec.qjp.pelnovel.R.layout.dialog_bg_tran)
        val container = findViewById<RelativeLayout>(com.belvitec.qjp.pelnovel.R.id.container)
        container.addView(createContentView())
    }

    override fun onStart() {
        super.onStart()
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    abstract fun createContentView(): View?
}
