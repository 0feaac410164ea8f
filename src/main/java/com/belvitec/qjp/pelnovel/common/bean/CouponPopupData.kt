/*
 * Holds a coupon popup's images, jump target, title and optional deadline.
 */
package com.belvitec.qjp.pelnovel.common.bean

data class CouponPopupData(
    var deadline: Long? = null,
    val img: String = "",
    val thumb: String = "",
    val jumpType: Int = 0,
    val jumpValue: String = "",
    val type: Int = 0,
    val title: String = "",
    val canClick: Boolean? = null
)
