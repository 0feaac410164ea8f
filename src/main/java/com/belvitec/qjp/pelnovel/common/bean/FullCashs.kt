/*
 * Pairs an integer balance with a mutable list of FullCashInfoData entries.
 */
package com.belvitec.qjp.pelnovel.common.bean

data class FullCashs(
    val balance: Int,
    val list: MutableList<FullCashInfoData>
)
