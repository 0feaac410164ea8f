/*
 * Holds one cash entry's amount, id, needed amount and two status codes.
 */
package com.belvitec.qjp.pelnovel.common.bean

data class FullCashInfoData(
    val amount: Int,
    val id: Int,
    val needAmount: Int,
    val status: Int,
    val needAmountStatus: Int
)
