/*
 * Pairs an openpage string with an integer status; data class gives value equality.
 */
package com.belvitec.qjp.pelnovel.common.bean

data class PushData(
    val openpage: String,
    val status: Int
)
