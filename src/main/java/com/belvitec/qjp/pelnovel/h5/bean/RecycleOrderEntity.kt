/*
 * Identifies one order by its id for a recycle request.
 */
package com.belvitec.qjp.pelnovel.h5.bean

data class RecycleOrderEntity(
    val orderId: Int
)
