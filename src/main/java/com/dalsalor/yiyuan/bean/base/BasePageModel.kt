/*
 * Paged response whose dataPage may stay unset, so hasDataPageInit must be checked before it is
 * read.
 */
package com.dalsalor.yiyuan.bean.base

import com.dalsalor.yiyuan.base.BaseResult

open class BasePageModel<T> : BaseResult() {
    lateinit var dataPage: PageData<T>

    fun hasDataPageInit(): Boolean {
        return ::dataPage.isInitialized
    }

    /**
     * Returns a new instance with code 1 and a fallback message.
     */
    fun onFail(msg : String?) : BasePageModel<T> {
        return BasePageModel<T>().apply {
            code = 1
            message = msg ?: "系统异常"
        }
    }
}
