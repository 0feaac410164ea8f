/*
 * Immutable goods entry with price, count, title, preview URL and its GoodsItemData list.
 */
package com.belvitec.qjp.pelnovel.common.bean

data class GoodsInfo(
    val id: Int,
    val num: Int,
    val previewUrl: String,
    val price: Int,
    val title: String,
    val itemList: List<GoodsItemData>
)
