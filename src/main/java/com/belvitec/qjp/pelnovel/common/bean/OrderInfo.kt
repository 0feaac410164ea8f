/*
 * Immutable order summary with integer amounts, coin figures, a count, a goods entry and a hint
 * string.
 */
package com.belvitec.qjp.pelnovel.common.bean

/**
 * Constructor calls that omit the two full-return flags or promoteAmount get 0 for them.
 */
data class OrderInfo(
    val couponAmount: Int,
    val goodsInfo: GoodsInfo,
    val payAmount: Int,
    val totalAmount: Int,
    val coinBalance : Int,
    val num : Int,
    val discountAmount: Int,
    val canFullReturn : Int = 0,
    val coinAvailable : Int,
    val promoteAmount : Int = 0,
    val hint:String,
    val canNewFullReturn:Int = 0
)
