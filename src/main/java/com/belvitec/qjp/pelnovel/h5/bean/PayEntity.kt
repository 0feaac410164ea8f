/*
 * Payment request for an order, holding the pay method, amount, deadline, address and a blind box
 * id that is 0 when omitted.
 */
package com.belvitec.qjp.pelnovel.h5.bean

data class PayEntity(
    val orderId: Int,
    /**
     * 1.微信支付2.支付宝支付
     */
    val payType: Int,
    /**
     * 需支付金额
     */
    val payAmount: Int,
    /**
     * 商品盲盒usable 字段htmlFlagLink 关联盲盒id
     */
    val boxId: Int = 0,
    /**
     * 支付截止时间
     */
    val countDown: Int,
    /**
     * 随机赠送时选择
     */
    val addressId: Int
)
