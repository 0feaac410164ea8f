/*
 * Immutable item record; @Parcelize generates its Parcelable code so instances can be written to a
 * Parcel.
 */
package com.belvitec.qjp.pelnovel.common.bean

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * hasDetail defaults to 0 when omitted, while every other field must be passed in.
 */
@Parcelize
data class GoodsItemData(
    val id: Int,
    val previewUrl: String,
    val price: Int,
    val coin: Int,
    val title: String,
    val type: Int,
    val boxId: Int,
    val orderId: Int,
    val fullReturnAmount: Int,
    val hasDetail: Int = 0
): Parcelable
