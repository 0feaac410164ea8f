/*
 * Immutable order summary with the same amount fields as OrderInfo, plus a CouponInfo, but without
 * hint or canNewFullReturn.
 */
package com.belvitec.qjp.pelnovel.common.bean

/**
 * Only canFullReturn and promoteAmount have defaults (0), so every other field must be passed.
 */
data class PhoneChargeOrderInfo(
    val coupon: CouponInfo,
    val couponAmount: Int,
    val goodsInfoVO: GoodsInfo,
    val payAmount: Int,
    val totalAmount: Int,
    val coinBalance : Int,
    val num : Int,
    val discountAmount: Int,
    val canFullReturn : Int = 0,
    val coinAvailable : Int,
    val promoteAmount : Int = 0
)
