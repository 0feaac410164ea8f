/*
 * Starts screens: the main activity, detail and order-pay activities, and web pages for addresses,
 * orders and storage. Order-pay and the web pages first check AccountUtil.isLogin and otherwise
 * route to startLogin, passing a source code. startLogin registers a one-shot observer on
 * GlobalState's login value, then opens LoginActivity. When an account with a non-empty token
 * arrives, that observer removes itself and updates the gift float state.
 */
package com.belvitec.qjp.pelnovel

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.belvitec.qjp.pelnovel.common.GlobalApiUtil
import com.belvitec.qjp.pelnovel.common.bean.AccountData
import com.belvitec.qjp.pelnovel.common.util.AccountUtil
import com.belvitec.qjp.pelnovel.detail.PelnoVelDetailActivity
import com.belvitec.qjp.pelnovel.h5.TaskWebActivity
import com.belvitec.qjp.pelnovel.me.CouponUtil
import com.belvitec.qjp.pelnovel.me.LoginActivity
import com.belvitec.qjp.pelnovel.order.OrderPayActivity

/**
 * 实现各个页面之间跳转逻辑，不做UI的处理，仅起到选择跳转、isLogin判断或用户信息基本获取判断
 */
object PageRoute {

    fun startMainPage(context: Context?, page: PageEnum) {
        val intent = Intent(context, MainActivity::class.java)
        context?.startActivity(intent)
        // The page is published after the activity starts. Because LiveData keeps the latest
        // value, an observer that registers later still receives it.
        GlobalState.updateMainPage(page)
    }

    fun startPelnoVelDetailPage(context: Context?, boxId: Int) {
        val intent = Intent(context, PelnoVelDetailActivity::class.java)
        intent.putExtra("boxId", boxId)
        context?.startActivity(intent)
    }


    /**
     * Unlike the pages below, this calls startLogin with the default source "0".
     */
    fun startOrderPayPage(context: Context?, boxId: Int) {
        if (AccountUtil.isLogin()) {
            val intent = Intent(context, OrderPayActivity::class.java)
            intent.putExtra("boxId", boxId)
            context?.startActivity(intent)
        } else {
            startLogin(context)
        }
    }

    /**
     * A null context does nothing. launcherMode is passed through to TaskWebActivity.show
     * unchanged.
     */
    fun startAddressPage(context: Context?, launcherMode: String = "standard") {
        context?.let {
            if (AccountUtil.isLogin()) {
                val url = "https://m-qa.shop.example/hey-mystery-box/address"
                TaskWebActivity.show(it, "地址管理", url, launcherMode = launcherMode)
            } else {
                startLogin(context, "3")
            }
        }
    }

    fun startOrderPage(context: Context?, type: Int, launcherMode: String = "standard") {
        context?.let {
            if (AccountUtil.isLogin()) {
                // type becomes the status query value; for example, type 2 gives status=2.
                val url = "https://m-qa.shop.example/hey-mystery-box/?status=$type"
                TaskWebActivity.show(it, "我的订单", url, launcherMode = launcherMode)
            } else {
                startLogin(context, "1")
            }
        }
    }

    fun startStoragePage(context: Context?, type: Int, launcherMode: String = "standard") {
        context?.let {
            if (AccountUtil.isLogin()) {
                // type is passed as the type query value, the same way as status in the order
                // page.
                val url = "https://m-qa.shop.example/hey-mystery-box/warehouse?type=$type"
                TaskWebActivity.show(it, "我的仓库", url, launcherMode = launcherMode)
            } else {
                startLogin(context, "2")
            }
        }
    }

    /**
     * context must be an AppCompatActivity; any other Context fails the cast with
     * ClassCastException.
     */
    fun startLogin(context: Context?, from: String = "0", dataFrom: String = "0") {
        context?.apply {
            // The observer is registered before the login page opens and lives as long as the
            // calling activity's lifecycle.
            GlobalState.observeUser(context as AppCompatActivity as LifecycleOwner, object : Observer<AccountData> {
                override fun onChanged(profile: AccountData?) {
                    // A null account, such as the one set by removeObserver, or an empty token is
                    // ignored, and observing continues.
                    profile?.let {
                        if (!TextUtils.isEmpty(it.authToken)) {
                            // Removing the observer first makes the handling run once per login.
                            // Removal also clears the stored account to null.
                            GlobalState.removeObserver(this)
                            if (it.firstLogin) {
                                // On first login, the coupon is shown and the float is hidden only
                                // after fetchPopList calls back. Otherwise the float is hidden at
                                // once.
                                GlobalApiUtil.fetchPopList(1, 0) {
                                    CouponUtil.showCoupon(context)
                                    GlobalState.updateShowGiftFloat(false)
                                }
                            } else {
                                GlobalState.updateShowGiftFloat(false)
                            }
                        }
                    }
                }
            })
            LoginActivity.show(context, from, dataFrom)
        }
    }
}
