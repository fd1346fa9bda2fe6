/*
 * Error handler that ignores the throwable and shows one fixed message.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import app.util3.MessageUtil

internal object CommentPraiseErrorLambda : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        MessageUtil.showMessage("网络异常！")
    }
}
