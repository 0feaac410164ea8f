/*
 * Three full-return states, from unopened to opened-and-used, with codes 1 to 3.
 */
package com.belvitec.qjp.pelnovel

enum class FullReturnStatus(val value:Int) {
    UN_OPEN(1), OPEN_BUT_UN_USED(2), OPEN_AND_USED(3),
}
