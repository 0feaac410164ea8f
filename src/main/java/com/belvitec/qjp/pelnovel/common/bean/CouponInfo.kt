/*
 * Pairs a coupon id with an integer amount; equality compares both fields.
 */
package com.belvitec.qjp.pelnovel.common.bean

data class CouponInfo(
    val id: Long,
    val amount: Int
)
