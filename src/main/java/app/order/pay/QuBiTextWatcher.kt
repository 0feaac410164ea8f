/*
 * Keeps a shared coin count in step with an input field and shows the count as a price. After each
 * edit the text is parsed into the IntRef and written to the price view in hundredths. A click
 * event is reported when the checkbox is checked, unless the boolean flag was set beforehand.
 */
package app.order.pay

import android.text.Editable
import android.text.TextWatcher
import android.widget.CheckBox
import app.report.ReportUtil
import app.common2.Helpers
import com.belvitec.qjp.pelnovel.widget.GoodsPriceTextView
import java.math.RoundingMode
import kotlin.jvm.internal.Ref

/**
 * 输入框监听器
 */
class QuBiTextWatcher constructor(
    private val quBiCountRef: Ref.IntRef,
    private val priceView: GoodsPriceTextView,
    private val checkBox: CheckBox,
    private val usedQuBiFlagRef: Ref.BooleanRef
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        s?.let {
            // An empty field counts as 0 coins.
            if (it.isNotEmpty()) {
                quBiCountRef.element = it.toString().toInt()
                // Whole multiples of 100 drop decimals: 300 gives scale 0 for 3, while 250 gives
                // scale 2 for 2.5.
                val scale = if (quBiCountRef.element % 100 == 0) 0 else 2
                priceView.text = (
                    Helpers.formatNumber(
                        Helpers.createNumberFormat(scale, scale),
                        RoundingMode.FLOOR,
                        false,
                        quBiCountRef.element * 1.0 / 100
                    )
                )
            } else {
                quBiCountRef.element = 0
                // The scale is always 0 here because the count was just set to 0.
                val scale = if (quBiCountRef.element % 100 == 0) 0 else 2
                priceView.text = (
                    Helpers.formatNumber(
                        Helpers.createNumberFormat(scale, scale),
                        RoundingMode.FLOOR,
                        false,
                        quBiCountRef.element * 1.0 / 100
                    )
                )
            }
            if (checkBox.isChecked && !usedQuBiFlagRef.element) {
                ReportUtil.reportClick("7", "68", null)
            }
            // The flag is reset after every change, so setting it true suppresses the report for
            // one edit only.
            usedQuBiFlagRef.element = false
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
