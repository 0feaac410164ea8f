/*
 * Immutable popup record holding a description, jump type and URL, limit settings and a condition
 * code, with no defaults.
 */
package com.belvitec.qjp.pelnovel.common.bean

data class PopAlertItem(
    val popupCondition: Int,
    val description: String,
    val id: Int,
    val jumpType: Int,
    val jumpUrl: String,
    val limitTimes: Int,
    val limitType: Int,
    val type: Int
)
