/*
 * Carries an id, status, title and nullable goods list as one record.
 */
package com.belvitec.qjp.pelnovel.common.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable implementation from these constructor properties.
 */
@Parcelize
data class PelnoVelClassificationData(val id: Int,
                                      val status: Int,
                                      val title: String,
                                      val boxList: List<GoodsInPelnoVelData>?): Parcelable
