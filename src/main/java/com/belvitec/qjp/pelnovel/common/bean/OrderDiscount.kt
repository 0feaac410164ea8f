/*
 * Immutable discount record that pairs original and final prices with a count and description.
 */
package com.belvitec.qjp.pelnovel.common.bean

data class OrderDiscount(
    val desc: String,
    val discount: Int,
    val finalPrice: Int,
    val num: Int,
    val originalPrice: Int
)
