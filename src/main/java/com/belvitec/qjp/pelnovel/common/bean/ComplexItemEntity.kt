package com.belvitec.qjp.pelnovel.common.bean

import b.c.a.b.a

/**
 * Fields are mutable; generated equals and hashCode use only these three properties.
 */
data class ComplexItemEntity(
    var nickname: String,
    var headUrl: String,
    var goodsUrl: String
) : a()
