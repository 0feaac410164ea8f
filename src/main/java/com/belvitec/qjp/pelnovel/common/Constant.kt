/*
 * Holds app-wide constant values, currently a single channel identifier.
 */
package com.belvitec.qjp.pelnovel.common

object Constant {

    /**
     * 渠道号
     */
    const val CID = "dsblindbox"
}
