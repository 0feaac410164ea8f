/*
 * Immutable holder for a popup's description, limit count, type, price and NewUserCoupon list.
 */
package com.belvitec.qjp.pelnovel.common.bean

data class Popup4NewData(
    val description: String,
    val limitTimes: Int,
    val type: Int,
    val pelnoVelId: Int,
    val price: Int,
    val itemList: List<NewUserCoupon>
)
