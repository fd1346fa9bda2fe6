/*
 * Saves an image from a URL in a coroutine tied to the view model. It shows a start message and,
 * only if the helper returns normally, a success message.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util3.MessageUtil
import com.dalsalor.yiyuan.main.game.help.ImageReaderHelper
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class ImageReaderViewModel : ViewModel() {

    fun saveImage(url: String) {
        //捕获异常
        val customExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                exception.printStackTrace()
            }
        }
        // Launching in viewModelScope cancels this coroutine when the view model is cleared.
        viewModelScope.launch (customExceptionHandler) {
            MessageUtil.showMessage("开始下载图片")
            // The success message runs only after saveImage returns without throwing.
            ImageReaderHelper.saveImage(url)
            MessageUtil.showMessage("保存成功")
        }
    }
}
