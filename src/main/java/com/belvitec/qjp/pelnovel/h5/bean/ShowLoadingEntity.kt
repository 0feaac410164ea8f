package com.belvitec.qjp.pelnovel.h5.bean

/**
 * Params of "showloading"; the spinner shows no text, so title is not read.
 */
data class ShowLoadingEntity(
    val title: String?
)
