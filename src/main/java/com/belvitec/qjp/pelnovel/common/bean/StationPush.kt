package com.belvitec.qjp.pelnovel.common.bean

/**
 * 站内推送
 * id : 消息id
 * expireTime: 超时时间戳
 */

data class StationPush(
    val id: Int,
    val expireTime: Long
)
