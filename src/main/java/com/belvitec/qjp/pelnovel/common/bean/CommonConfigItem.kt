/*
 * Holds one configuration key and its value, both as non-null strings.
 */
package com.belvitec.qjp.pelnovel.common.bean

data class CommonConfigItem(
    val configKey: String,
    val configValue: String
)
