/*
 * Immutable record of one order's integer amounts, rate and type, plus title and preview URL, all
 * required.
 */
package com.belvitec.qjp.pelnovel.common.bean

data class OrderRecycleInfoData(
    val coinAmount: Int,
    val orderId: Int,
    val payAmount: Int,
    val previewUrl: String,
    val rate: Int,
    val title: String,
    val totalAmount: Int,
    val type: Int
)
