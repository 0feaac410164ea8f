/*
 * Adds nickname, head URL and goods URL strings to a DanmuModel, all mutable.
 */
package com.belvitec.qjp.pelnovel.common.bean

import danmu.core.DanmuModel

data class ComplexItemEntity(
    var nickname: String,
    var headUrl: String,
    var goodsUrl: String
) : DanmuModel()
