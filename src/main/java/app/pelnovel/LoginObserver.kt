package app.pelnovel

import android.text.TextUtils
import androidx.lifecycle.Observer
import com.belvitec.qjp.pelnovel.common.bean.AccountData

/**
 * Watches the login started from a screen; once an account with a token arrives it stops watching.
 */
object LoginObserver : Observer<Any?> {

    override fun onChanged(value: Any?) {
        if (value is AccountData && !TextUtils.isEmpty(value.authToken)) {
            AppState.accountData.removeObserver(this)
        }
    }
}
