/*
 * Holds the current account in one shared mutable field, null until assigned.
 */
package app.common

import com.belvitec.qjp.pelnovel.common.bean.AccountData

object AccountHolder {
    @JvmField
    var account: AccountData? = null
}
