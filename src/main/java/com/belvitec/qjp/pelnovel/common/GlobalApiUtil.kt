/*
 * Wraps three backend calls behind optional callbacks. Each one builds a LuckyRequest from
 * ApiJavaManager.apiService, attaches a success handler and starts it with submit. The popup and
 * common-config fetches load whole lists and pick the first entry matching the caller's keys,
 * calling back only when one matches. Opening a box posts the id and type, with progress shown for
 * the given context.
 */
package com.belvitec.qjp.pelnovel.common

import android.content.Context

import com.belvitec.qjp.pelnovel.common.bean.CommonConfigItem
import com.belvitec.qjp.pelnovel.common.bean.GoodsItemData
import com.belvitec.qjp.pelnovel.common.bean.PopAlertItem
import com.belvitec.qjp.pelnovel.common.network.ApiJavaManager

object GlobalApiUtil {

    // 全局弹窗列表
    fun fetchPopList(condition: Int = 0, type: Int = 0, callBack: ((PopAlertItem) -> Unit)? = null) {
        ApiJavaManager.apiService.getPopConfig().onSuccess {
            // The first match wins. If no entry has both the requested condition and type, for
            // example 0 and 0, the callback is never called.
            val item = it.firstOrNull {
                condition==it.condition && type == it.type
            }
            if (item != null) {
                callBack?.invoke(item)
            }
        }.submit()
    }

    // 全局公共配置列表 包括 新用户配置
    fun fetchCommonConfig(keyValue: String, callBack: ((CommonConfigItem) -> Unit)? = null) {
        ApiJavaManager.apiService.getCommonConfig().onSuccess {
            val configItem = it.firstOrNull {
                // This is an exact, case-sensitive key comparison, and the first equal key is
                // used.
                it.configKey.equals(keyValue)
            }
            if (configItem != null) {
                callBack?.invoke(configItem)
            }
        }.submit()
    }

    // 开盒
    fun fetchOpenPelnoVel(id: Int, type: Int = 1, context: Context? = null, callBack: ((GoodsItemData) -> Unit)? = null) {
        ApiJavaManager.apiService.openPelnoVel(hashMapOf(
            "id" to id,
            "type" to type
        )).withProgress(context).onSuccess {
            callBack?.invoke(it)
        }.submit()
    }
}
