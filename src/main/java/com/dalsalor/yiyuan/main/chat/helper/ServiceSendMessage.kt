/*
 * Lazily creates one shared instance that owns a single UpLoadImageViewModel, built directly with
 * its constructor.
 */
package com.dalsalor.yiyuan.main.chat.helper

import com.dalsalor.yiyuan.main.chat.viewmodel.UpLoadImageViewModel

class ServiceSendMessage {
    val uploadViewModel: UpLoadImageViewModel = UpLoadImageViewModel()

    companion object {
        val INSTANCE: ServiceSendMessage by lazy { ServiceSendMessage() }
    }
}
