package com.belvitec.qjp.pelnovel.common.bean

/**
 * Not Parcelable. Its list is non-null, unlike the nullable boxList in PelnoVelClassificationData.
 */
data class PelnoVelHome(
    val couponNum: Int,
    val warehouseNum: Int,
    val list: List<GoodsInPelnoVelData>
)
