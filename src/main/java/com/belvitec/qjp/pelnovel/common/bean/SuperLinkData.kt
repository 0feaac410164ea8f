/*
 * Groups category, extension and product identifiers, each kept as a string, in one immutable
 * value.
 */
package com.belvitec.qjp.pelnovel.common.bean

data class SuperLinkData(
    val category_id: String,
    val extension_id: String,
    val product_id: String
)
