/*
 * Carries one required freight description string, which has no default.
 */
package com.belvitec.qjp.pelnovel.common.bean

data class FreightData(
    val freightDesc: String
)
