/*
 * Immutable holder of four integer amounts and one URL string.
 */
package com.belvitec.qjp.pelnovel.common.bean

data class AssetAmount(
    val boxAmount: Int,
    val goodAmount: Int,
    val unpaidAmount: Int,
    val coinAmount: Int, // 币
    val fullReturnUrl: String
)
