/*
 * The default method creates a new BaseLoadMoreModule bound to the passed adapter each time it is
 * called.
 */
package com.chad.library.adapter.base.module

import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * LoadMoreModule 加载更多模块的接口接口方法的实现
 */

interface LoadMoreModule {

    fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
        return BaseLoadMoreModule(baseQuickAdapter)
    }
}
