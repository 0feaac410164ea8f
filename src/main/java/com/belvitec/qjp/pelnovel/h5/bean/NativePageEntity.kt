/*
 * Names a native page to open and whether a back key or a tab triggered it.
 */
package com.belvitec.qjp.pelnovel.h5.bean

data class NativePageEntity(
    /**
     * 0为返回，1为首页，2为订单，3为购物车，4为商城，5为个人主页
     */
    val UIView: String,
    /**
     * 0-表示返回键
     * 1-表示tab
     */
    val from: Int
)
