/*
 * One balance change: its amount, related type, info and description, and times.
 */
package com.belvitec.qjp.pelnovel.common.bean

data class AccountWalterItemData(
    val associateInfo: String,
    val associateType: Int,
    val createTime: String,
    val id: Int,
    val updateAmount: Int,
    val updateTime: String,
    val associateDesc: String
)
