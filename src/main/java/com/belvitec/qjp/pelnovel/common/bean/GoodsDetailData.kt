/*
 * Describes a goods item: id, title, preview URL, integer coin and price, and gallery strings.
 */
package com.belvitec.qjp.pelnovel.common.bean

data class GoodsDetailData(
    val coin: Int,
    val id: Long,
    val previewUrl: String,
    val price: Int,
    val title: String,
    val galleryDetail: MutableList<String>
)
