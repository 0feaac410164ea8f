/*
 * Parcelable group of GoodsItemData entries under one classification, with an id and rankNum.
 */
package com.belvitec.qjp.pelnovel.common.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class GoodsInStoreHomeData(val classification: String,
                                val id: Int,
                                val goodsList: List<GoodsItemData>,
                                val rankNum: Int) : Parcelable
