/*
 * Immutable order record carrying payment info strings, order id and number, pay type and pay
 * amount; @Parcelize generates its Parcelable implementation.
 */
package com.belvitec.qjp.pelnovel.common.bean

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class OrderByCreateInfo(
    val aliOrderInfo: String,
    val orderId: Int,
    val signOderInfo: String,
    val orderNum: String,
    val payType: Int,
    val payAmount: Int
): Parcelable
