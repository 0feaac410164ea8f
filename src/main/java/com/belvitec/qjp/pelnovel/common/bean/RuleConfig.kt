/*
 * Holds a title and subtitle as one immutable value with structural equality.
 */
package com.belvitec.qjp.pelnovel.common.bean

data class RuleConfig(
    val title: String,
    val subTitle: String
)
