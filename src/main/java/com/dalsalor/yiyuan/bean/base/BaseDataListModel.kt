/*
 * Wraps a list response on BaseResult, where code 0 means success and any other code means
 * failure. The companion factories build ready-made success or failure models, and dealWithSuccess
 * then either runs the callback or toasts the server message.
 */
package com.dalsalor.yiyuan.bean.base

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BaseResult
import com.dalsalor.yiyuan.utils.StringUtils
import com.dalsalor.yiyuan.utils.extension.StringExt
import com.norteria.kapaiougdt00.R

open class BaseDataListModel<T> : BaseResult() {
    /**
     * Starts as an empty list, so failure models never expose a null list.
     */
    var dataList: List<T> = emptyList()

    /**
     * 是否请求失败
     */
    fun isFail(): Boolean = code != 0

    /**
     * 是否请求成功
     */
    fun isSuccess(): Boolean = code == 0

    /**
     * 同 isSuccess()，供按属性读取的调用方使用
     */
    val isSuccess: Boolean
        /**
         * The JVM name keeps this getter from clashing with the isSuccess() function, which would
         * otherwise have the same signature.
         */
        @JvmName("getIsSuccess") get() = code == 0

    /**
     * 处理成功的请求
     *
     * @param showToast 是否需要对服务端返回的提示信息进行toast
     * @param success   请求成功时事件
     */
    fun dealWithSuccess(showToast: Boolean = true, success: () -> Unit) {
        when {
            isSuccess() -> success()
            // On failure the callback never runs, and the toast appears only when the message is
            // non-empty and showToast is true.
            StringUtils.isNotEmpty(message) && showToast -> StringExt.showToast(message)
            else -> {
                //do nothing
            }
        }
    }

    companion object {
        fun <T> onFail(): BaseDataListModel<T> {
            // Uses the app's localized system error text and code -1.
            return onFail<T>(BTApp.getContext().getString(R.string.system_error))
        }

        fun <T> onSuccess(data: List<T>): BaseDataListModel<T> {
            val model = BaseDataListModel<T>()
            model.code = 0
            model.dataList = data
            return model
        }

        fun <T> onFail(message: String?): BaseDataListModel<T> {
            val model = BaseDataListModel<T>()
            model.code = -1
            model.message = message
            return model
        }

        /**
         * Keeps the caller's code, so passing 0 yields a model that reports success.
         */
        fun <T> onFail(message: String, code: Int): BaseDataListModel<T> {
            val model = BaseDataListModel<T>()
            model.code = code
            model.message = message
            return model
        }
    }
}
