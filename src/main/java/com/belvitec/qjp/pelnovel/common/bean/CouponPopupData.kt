package com.belvitec.qjp.pelnovel.common.bean

/**
 * Equality covers all seven fields, so differing deadlines make two popups unequal.
 */
data class CouponPopupData(
    val deadline: Long,
    val img: String,
    val thumb: String,
    val jumpType: Int,
    val jumpValue: String,
    val type: Int,
    val title: String
)
