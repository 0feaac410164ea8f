/*
 * Four good types carrying integer codes 1 through 4 in value.
 */
package com.belvitec.qjp.pelnovel

enum class GoodType(val value:Int) {
    GOOD_ZG(1), GOOD_XY(2), GOOD_SS(3), GOOD_CS(4)
}
