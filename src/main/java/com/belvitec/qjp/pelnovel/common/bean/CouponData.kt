/*
 * Holds one coupon's fields as read-only values, with invalidTime kept as an unparsed String.
 */
package com.belvitec.qjp.pelnovel.common.bean

data class CouponData(
    val couponType: Int,
    val id: Long,
    val invalidTime: String,
    val status: Int,
    val userId: Long,
    val value: Int,
    val remark: String,
    val targetValue: String,
    val targetType: Int
)
