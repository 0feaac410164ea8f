/*
 * Carries a message with its kind: success, error or info.
 */
package com.belvitec.qjp.pelnovel.h5.bean

data class NotificationEntity(
    /**
     * success:成功
     * error:错误
     * info:普通
     */
    val type: String,
    val message: String
)
