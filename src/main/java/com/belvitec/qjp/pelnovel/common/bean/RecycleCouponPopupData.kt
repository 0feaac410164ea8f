package com.belvitec.qjp.pelnovel.common.bean

/**
 * 回收优惠券弹框
 * couponAmount : 优惠券金额
 * deadline : 倒计截止时间戳
 */

data class RecycleCouponPopupData(
    val deadline: Long,
    val couponAmount: Int,
    val coinAmount: Long
)
