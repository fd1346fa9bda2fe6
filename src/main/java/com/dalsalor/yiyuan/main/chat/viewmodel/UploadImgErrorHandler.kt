/*
 * Forwards an upload error's message, which may be null, to onError.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import callback.UploadListener

private class UploadImgErrorHandler(private val listener: UploadListener) :
    Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        listener.onError(e.message)
    }
}
