/*
 * Paged list response whose dataPage may stay unset; call hasDataPageInit before reading it,
 * because reading an unset lateinit throws.
 */
package com.dalsalor.yiyuan.bean.base

import com.dalsalor.yiyuan.base.BaseResult

open class BasePageDataListModel<T, V> : BaseResult() {
    lateinit var dataPage: PageDataList<T, V>

    fun hasDataPageInit(): Boolean {
        return ::dataPage.isInitialized
    }

    /**
     * Builds a new model with code 1, leaving this instance unchanged.
     */
    fun onFail(msg : String?) : BasePageDataListModel<T, V> {
        return BasePageDataListModel<T, V>().apply {
            code = 1
            message = msg ?: "系统异常"
        }
    }
}
