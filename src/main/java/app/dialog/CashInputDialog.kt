/*
 * Shows a full-screen, non-cancelable form for cashing out a fixed amount. It inflates the layout,
 * binds its views, shows the amount converted from cents, and passes this dialog to the listener
 * objects for the close and submit clicks. onCreate stretches the window to the display and
 * onStart makes its background transparent, so only the layout is visible.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.ui.binding.EditFormBinding
import com.belvitec.qjp.pelnovel.R
import com.belvitec.qjp.pelnovel.widget.GoodsPriceTextView
import app.util.AppUtils
import app.common2.Helpers
import java.math.RoundingMode

/**
 * amountCents is in hundredths of the displayed unit, converted only for display below.
 */
class CashInputDialog(
    context: Context,
    val amountCents: Int = 0,
    val mode: Int = 0,
    themeResId: Int = R.style.Theme_Dialog1
) : Dialog(context, themeResId) {

    var binding: EditFormBinding
    var confirmListener: OnConfirmListener? = null

    init {
        // Neither the back key nor outside taps dismiss it; closing is left to the close button's
        // listener or explicit dismiss calls.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val view = layoutInflater.inflate(R.layout.dialog_exchange_form, null as ViewGroup?, false)

        // The views are looked up in order; the first missing one aborts with its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // A missing ID throws at once with its resource name instead of failing later on a null
        // view.
        val closeImage = view.findViewById<ImageView>(R.id.closeButton) ?: missingView(R.id.closeButton)
        val accountEdit = view.findViewById<EditText>(R.id.etAliAmount) ?: missingView(R.id.etAliAmount)
        val nameEdit = view.findViewById<EditText>(R.id.etName) ?: missingView(R.id.etName)
        val submitText = view.findViewById<TextView>(R.id.toCash) ?: missingView(R.id.toCash)
        val priceText = view.findViewById<GoodsPriceTextView>(R.id.tvCashAmount) ?: missingView(R.id.tvCashAmount)
        val titleText = view.findViewById<TextView>(R.id.tvTitleDg) ?: missingView(R.id.tvTitleDg)
        // The cast requires the layout root to be a RelativeLayout; any other root type throws
        // ClassCastException.
        val root = view as RelativeLayout
        binding = EditFormBinding(root, closeImage, accountEdit, nameEdit, submitText, priceText, titleText)
        setContentView(root)
        // Both listeners receive the dialog itself rather than single views, so they can reach its
        // binding and state.
        AppUtils.setClickListener(binding.closeImage, DismissListener(this))
        AppUtils.setClickListener(binding.submitText, SubmitExchangeClick(this))

        val nameSpan = SpannableString("")
        val hintSpan = SpannableString("")
        // The true flag makes 14 a density-independent size; the same span object is set on both
        // strings.
        val textSize = AbsoluteSizeSpan(14, true)
        nameSpan.setSpan(textSize, 0, nameSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        hintSpan.setSpan(textSize, 0, hintSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.accountEdit.hint = SpannableString(nameSpan)
        binding.nameEdit.hint = SpannableString(hintSpan)

        // Whole amounts show no decimals: 1200 gives scale 0 and cash 12.0, while 1250 gives scale
        // 2 and cash 12.5; FLOOR rounding never rounds the shown value up.
        val scale = if (amountCents % 100 == 0) 0 else 2
        val cash = (amountCents * 1.0) / 100
        val format = Helpers.createNumberFormat(scale, scale)
        val formatted = Helpers.formatNumber(format, RoundingMode.FLOOR, false, cash)
        binding.priceText.text = formatted
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = getWindow()
        if (window != null) {
            val metrics = DisplayMetrics()
            window.windowManager.defaultDisplay.getMetrics(metrics)
            window.decorView.setPadding(0, 0, 0, 0)
            val layout = window.attributes
            // Sizing the window to the display metrics makes the dialog cover the screen instead
            // of wrapping its content, and the cleared decor padding lets the layout reach the
            // edges.
            layout.width = metrics.widthPixels
            layout.height = metrics.heightPixels
            window.attributes = layout
        }
    }

    override fun onStart() {
        super.onStart()
        val window = getWindow()
        if (window != null) {
            // A transparent window background leaves only the inflated layout drawn.
            window.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    interface OnConfirmListener {
        fun onConfirm()
    }
}
