/*
 * Holds app-wide LiveData state for the signed-in account, the gift float's visibility and the
 * selected main page. Each state has an update function and an observe function. Updates use
 * setValue, so they must run on the main thread. Observers are bound to a lifecycle owner. The two
 * remove functions also reset the stored value to null, so a later observer does not get the old
 * value again.
 */
package com.belvitec.qjp.pelnovel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.belvitec.qjp.pelnovel.common.bean.AccountData

/**
 * 各种全局状态切换
 */
object GlobalState {
    // 用户登录状态流转
    private val login: MutableLiveData<AccountData> = MutableLiveData()
    /**
     * Starts with no value, so observers get nothing until the first update.
     */
    private val showGiftFloat: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Starts at HOME_PAGE, so a new page observer gets HOME_PAGE at once.
     */
    private val page: MutableLiveData<PageEnum> = MutableLiveData(PageEnum.HOME_PAGE)

    /**
     * 更新登录状态
     */
    fun updateLogin(account: AccountData) {
        login.value = account
    }

    /**
     * 观察登陆
     */
    fun observeUser(owner: LifecycleOwner, observer: Observer<AccountData>) {
        login.observe(owner, observer)
    }

    /**
     * 移除观察者，防止内存泄漏
     */
    fun removeObserver(observer: Observer<AccountData>) {
        login.removeObserver(observer)
        // Observers registered after this get null first, which is why callers must handle a null
        // account.
        login.value = null
    }

    /**
     * 更新礼包浮窗显示状态
     */
    fun updateShowGiftFloat(show: Boolean) {
        showGiftFloat.value = show
    }

    /**
     * 观察礼包浮窗显示状态
     */
    fun observeShowGiftFloat(owner: LifecycleOwner, observer: Observer<Boolean>) {
        showGiftFloat.observe(owner, observer)
    }

    /**
     * 移除观察者，防止内存泄漏
     */
    fun removeShowGiftFloatObserver(observer: Observer<Boolean>) {
        showGiftFloat.removeObserver(observer)
        showGiftFloat.value = null
    }

    /**
     * 更新主页面
     */
    fun updateMainPage(pageIndex: PageEnum) {
        page.value = pageIndex
    }

    /**
     * 观察主页面
     */
    fun observePage(owner: LifecycleOwner, observer: Observer<PageEnum>) {
        page.observe(owner, observer)
    }

}
