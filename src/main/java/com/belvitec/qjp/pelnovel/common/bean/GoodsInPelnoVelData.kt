/*
 * Holds one goods entry with its preview images, price range, promotion values and status in
 * read-only fields, and makes it Parcelable so it can be passed between Android components in an
 * Intent or Bundle.
 */
package com.belvitec.qjp.pelnovel.common.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class GoodsInPelnoVelData(val pelnoVelPreviewUrl: String, //当前盲盒预览
                               val goodsPreviewUrl: String,
                               val id: Int,
                               val itemNum: Int,
                               val itemPriceMax: Int,
                               val itemPriceMin: Int,
                               val previewUrl: String,
                               val price: Int,
                               val priceAfterCoupon: Int,
                               val sellPoint: String,
                               val status: Int,
                               val title: String,
                               val hideOpenLogo: Boolean = false,
                               val canFullReturn: Int = 0,
                               val availableCouponAmount: Int = 0,
                               val promoteType: Int = 0,
                               val promotePrice: Int = 0,
                               val soldAmount: Int = 0,
                               val promoteRemainTime: Long = 0L,
                               //商品预览列表
                               val goodsPreviewUrlList: List<String>,
                               val hint: String?,
                               val canNewFullReturn:Int) : Parcelable
