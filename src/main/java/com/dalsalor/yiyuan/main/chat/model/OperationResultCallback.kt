/*
 * Reports a NIM SDK request's outcome through MessageUtil as success, as failure with the SDK
 * error code, or as a system error after printing the stack trace.
 */
package com.dalsalor.yiyuan.main.chat.model

import app.util3.MessageUtil
import com.netease.nimlib.sdk.RequestCallback

class OperationResultCallback : RequestCallback<Void> {
    override fun onSuccess(param: Void?) {
        MessageUtil.showMessage("操作成功")
    }

    override fun onFailed(code: Int) {
        MessageUtil.showMessage("操作失败-$code")
    }

    override fun onException(exception: Throwable?) {
        exception?.printStackTrace()
        MessageUtil.showMessage("操作失败-系统错误")
    }
}
