/*
 * Account record in which only coinBalance is mutable, so the balance can be updated in place.
 */
package com.belvitec.qjp.pelnovel.common.bean

data class AccountData(
    val authToken: String,
    val id: Int,
    val mobilephone: String,
    val nickname: String,
    val portrait: String,
    val firstLogin: Boolean,
    var coinBalance: Int
)
