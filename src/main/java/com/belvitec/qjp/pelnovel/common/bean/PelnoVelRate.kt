/*
 * Groups a double probability with an integer type and image id.
 */
package com.belvitec.qjp.pelnovel.common.bean

data class PelnoVelRate(
    val probability: Double,
    val type: Int,
    val imageId: Int
)
