package com.belvitec.qjp.pelnovel.common.bean

/**
 * Only pelnoVelPreviewUrl and hint may be null; canFullReturn and promoteType default to 0 when
 * omitted.
 */
data class BlindDetail constructor(
    val pelnoVelPreviewUrl: String?,
    val goodsPreviewUrl: String,
    val id: Int,
    val previewUrl: String,
    val price: Int,
    val priceAfterCoupon: Int,
    val sellPoint: String,
    val status: Int,
    val title: String,
    val itemList: List<GoodsItemData>,
    val levelList: List<PelnoVelRate>,
    val canFullReturn: Int = 0,
    val availableCouponAmount:Int,
    val promotePrice:Int,
    val promoteRemainTime:Long,
    val promoteType:Int = 0,
    val hint:String?,
    val canNewFullReturn: Int
)
