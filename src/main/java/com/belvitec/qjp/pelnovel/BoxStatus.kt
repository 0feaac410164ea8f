/*
 * Unpaid and paid box states, carrying integer codes 1 and 2.
 */
package com.belvitec.qjp.pelnovel

enum class BoxStatus(val value:Int) {
    BOX_UNPAID(1), BOX_PAID(2),
}
