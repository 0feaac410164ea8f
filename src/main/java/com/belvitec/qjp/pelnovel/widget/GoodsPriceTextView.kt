/*
 * Shows a price as HTML: assigning text picks a minus-price or money string resource and renders
 * the result.
 */
package com.belvitec.qjp.pelnovel.widget

import android.content.Context
import android.text.Html
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.belvitec.qjp.pelnovel.R

class GoodsPriceTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr)
{
    /**
     * Holds the raw value. A leading '-' is removed before formatting, so "-5" goes into
     * html_minus_price as "5", while "5" goes into html_money unchanged.
     */
    var text: String = ""  // 最原始值
        set(value) {
            field = value
            val html = if (value.startsWith("-")) {
                context.getString(R.string.html_minus_price, value.substring(1))
            } else {
                context.getString(R.string.html_money, value)
            }
            setText(Html.fromHtml(html))
        }
}
