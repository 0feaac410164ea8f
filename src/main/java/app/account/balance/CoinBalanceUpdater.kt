/*
 * Applies a received coin amount to the logged-in account and shows it on screen. It uses the
 * in-memory account from AccountHolder, or parses the JSON saved under "key_login_account_data" if
 * there is none. It then sets the balance, stores the account back in both places and updates the
 * fragment label.
 */
package app.account.balance

import android.text.TextUtils
import app.common.AccountHolder
import app.common.GsonUtils
import app.common.PrefsHelper
import com.belvitec.qjp.pelnovel.common.bean.AccountData
import com.belvitec.qjp.pelnovel.common.bean.AssetAmount

/**
 * 趣币余额更新操作
 */
class CoinBalanceUpdater(val fragment: MallFragment) : (AssetAmount?) -> Unit {
    override fun invoke(it: AssetAmount?) {
        // A null amount leaves the account, the stored prefs and the label unchanged.
        if (it == null) return
        var accountData = AccountHolder.account
        if (accountData == null) {
            val accountDataString =
                PrefsHelper.Holder.INSTANCE.prefs.getString("key_login_account_data", "")

            accountDataString?.also {
                accountData =
                    if (!TextUtils.isEmpty(it)) try {
                        GsonUtils.gson.fromJson(it, AccountData::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    } else {
                        null
                    }
            }
        }
        // If no account was found, the safe call skips the balance and a null account is stored
        // back.
        accountData?.coinBalance = it.coinAmount
        AccountHolder.account = accountData
        // 序列化失败时写入空字符串
        val accountDataJson = try {
            GsonUtils.gson.toJson(accountData)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        PrefsHelper.Holder.INSTANCE.prefs.edit().putString(
            "key_login_account_data",
            accountDataJson
        ).apply()
        // The label shows the new amount even when no account was updated.
        fragment.binding.textView.text = "我的趣币:${it.coinAmount}"
    }
}
