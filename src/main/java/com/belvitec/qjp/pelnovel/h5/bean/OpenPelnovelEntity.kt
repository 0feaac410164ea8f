package com.belvitec.qjp.pelnovel.h5.bean

/**
 * id names the box; type picks one of four opening modes.
 */
data class OpenPelnovelEntity(
    val id: Int,
    /**
     * 0:单弹
     * 1:十连
     * 2:一键
     * 3:轮播
     */
    val type: Int
)
