/*
 * Holds a list of PopAlertItem together with a numeric code and a message.
 */
package com.belvitec.qjp.pelnovel.common.bean

data class AlertConfig(
    val data: List<PopAlertItem>,
    val code: Int,
    val message: String
)
