/*
 * Opens task or warehouse pages in TaskWebActivity when the current account has an auth token, and
 * otherwise sends the user to LoginWxActivity. Before the login screen starts, the calling
 * activity subscribes LoginObserver to AppState.accountData, so the observer receives the account
 * once login sets it. The two methods differ only in the page argument and the from extra.
 */
package app.pelnovel

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import app.common.AccountHolder
import com.belvitec.qjp.pelnovel.h5.TaskWebActivity
import com.belvitec.qjp.pelnovel.me.LoginWxActivity

object NavigationHelper {

    fun openTask(context: Context?, id: Int, launcherMode: String?) {
        if (context == null) {
            return
        }
        // A null account and a null token both become an empty string, which counts as logged out.
        val authtoken = AccountHolder.account?.authToken ?: ""
        if (!TextUtils.isEmpty(authtoken)) { //已登录
            TaskWebActivity.show(
                context, "",
                "" + id,
                false, null, null, launcherMode
            )
        } else { //未登录
            val from = "1"
            val dataFrom = "0"
            // On the logged-out path the context must be an AppCompatActivity; any other context
            // throws ClassCastException here.
            val activity = context as AppCompatActivity
            // The observer is tied to the activity lifecycle, so LiveData drops it when the
            // activity is destroyed; a value already held is delivered once the activity is
            // started.
            AppState.accountData.observe(activity, LoginObserver)
            context.startActivity(
                Intent(context, LoginWxActivity::class.java)
                    .putExtra("from", from).putExtra("dataFrom", dataFrom)
            )
        }
    }

    fun openWarehouse(context: Context?, id: Int, launcherMode: String?) {
        if (context == null) {
            return
        }
        val authtoken = AccountHolder.account?.authToken ?: ""
        if (!TextUtils.isEmpty(authtoken)) { //已登录
            TaskWebActivity.show(
                context, "",
                "https://m.boxapp.example/warehouse?type=" + id,
                false, null, null, launcherMode
            )
        } else { //未登录
            val from = "2"
            val dataFrom = "0"
            val activity = context as AppCompatActivity
            AppState.accountData.observe(activity, LoginObserver)
            context.startActivity(
                Intent(context, LoginWxActivity::class.java)
                    .putExtra("from", from).putExtra("dataFrom", dataFrom)
            )
        }
    }
}
