/*
 * Turns an amount in cents into a decimal string, rounding down.
 */
package app.common

import app.common2.Helpers
import java.math.RoundingMode

object CashFormatter {
    fun formatCash(cashInCent: Int): String {
        // Whole amounts such as 500 cents ask for 0 fraction digits and others such as 512 ask for
        // 2, with both limits set to the same value.
        val keepLength = if (cashInCent % 100 == 0) {
            0
        } else {
            2
        }
        return Helpers.formatNumber(
            Helpers.createNumberFormat(keepLength, keepLength),
            RoundingMode.FLOOR,
            false,
            cashInCent * 1.0 / 100
        )
    }
}
