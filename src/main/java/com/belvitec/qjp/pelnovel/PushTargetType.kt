/*
 * Push page targets, keyed by the string compared with PushData.openpage.
 */
package com.belvitec.qjp.pelnovel

enum class PushTargetType(val value:String) {

    ORDER_LIST("orderList")

}
