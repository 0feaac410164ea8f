/*
 * Toast text with its display time in milliseconds.
 */
package com.belvitec.qjp.pelnovel.h5.bean

data class ShowToastEntity(
    /**
     * 内容
     */
    val message: String,
    /**
     * 展示时长，传1000是1s
     */
    val duration: Int
)
