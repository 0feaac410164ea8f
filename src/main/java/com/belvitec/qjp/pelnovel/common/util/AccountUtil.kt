/*
 * Keeps the logged-in account in a memory field and mirrors it as JSON in shared preferences, so
 * it outlives the process. Saving and clearing update both copies, reads refill the field lazily
 * after a restart, and being logged in means only that a non-empty token can be read.
 */
package com.belvitec.qjp.pelnovel.common.util

import android.text.TextUtils
import com.belvitec.qjp.pelnovel.common.bean.AccountData

/**
 * 账号相关信息
 */
object AccountUtil {
    private const val KEY_LOGIN_ACCOUNT_DATA = "key_login_account_data"

    private var accountData: AccountData? = null

    fun saveAccountData(data: AccountData?) {
        accountData = data
        SharedPreferencesUtil.get().setValue(
            KEY_LOGIN_ACCOUNT_DATA, JsonUtil.jsonFromObject(data)
        )
    }

    fun clearAccountData() {
        accountData = null
        SharedPreferencesUtil.get().remove(KEY_LOGIN_ACCOUNT_DATA)
    }

    fun getAccountData(): AccountData? {
        if (accountData == null) {
            val accountString = SharedPreferencesUtil.get().getValue(KEY_LOGIN_ACCOUNT_DATA, "")
            // A missing key yields the empty default, so the field stays null and later calls read
            // preferences again.
            if (!TextUtils.isEmpty(accountString)) {
                accountData = JsonUtil.objectFromJson(accountString, AccountData::class.java)
            }
        }
        return accountData
    }

    fun isLogin(): Boolean {
        return !TextUtils.isEmpty(getAuthToken())
    }

    /**
     * Reads through getAccountData, so a saved account is restored from preferences when the
     * in-memory field is still empty.
     */
    fun getAuthToken(): String{
        return getAccountData()?.getAuthToken()?: ""
    }
}
