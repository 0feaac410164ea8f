/*
 * Two payment ways, ZFB_PAY_WAY and WEIXIN_PAY_WAY, with codes 1 and 2.
 */
package com.belvitec.qjp.pelnovel

enum class PayWay(val value:Int) {
    ZFB_PAY_WAY(1), WEIXIN_PAY_WAY(2)
}
