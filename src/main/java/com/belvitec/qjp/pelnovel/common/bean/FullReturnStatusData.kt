/*
 * Groups four integer codes for full-return, show, type and withdraw states.
 */
package com.belvitec.qjp.pelnovel.common.bean

data class FullReturnStatusData(
    val fullReturnStatus: Int,
    val showStatus: Int,
    val type: Int,
    val withdrawStatus: Int
)
