/*
 * Immutable holder for a user's coin balance, creation time and id.
 */
package com.belvitec.qjp.pelnovel.common.bean

data class AccountUserInfoData(val coinBalance: Int, val createTime: String, val userId: Int)
