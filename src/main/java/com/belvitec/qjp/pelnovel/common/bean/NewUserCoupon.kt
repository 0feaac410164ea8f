package com.belvitec.qjp.pelnovel.common.bean

//新人准优券
data class NewUserCoupon(
    var id: Int = 0,
    val price: Int = 0,
    val type: Int = 0,
    var imageUrl: String = "",
    var iconId: Int = 0,
    var open: Boolean = false,
    var isFullReturnFlag: Boolean = false,//是否全返抽抽赏
    var selected: Boolean = false
)
