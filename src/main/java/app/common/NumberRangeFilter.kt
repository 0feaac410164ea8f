/*
 * An input filter that accepts an edit only when the old text followed by the typed characters
 * parses as an integer in 1..maxValue, or in maxValue..1 when maxValue is at most 1.
 */
package app.common

import android.text.InputFilter
import android.text.Spanned

class NumberRangeFilter(minValue: Int, private var maxValue: Int) : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        try {
            // Appends source to the whole of dest, so dest 1 and source 5 test 15.
            val input = "" + dest + source
            val number = input.toInt()
            if ((maxValue > 1 && (number in 1..maxValue)) || (maxValue <= 1 && (number in maxValue..1))) {
                return null
            }
        } catch (nfe: NumberFormatException) {
            // Returning an empty string drops the typed text; returning null keeps it.
            return ""
        }
        return ""
    }
}
