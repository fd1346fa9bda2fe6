/*
 * Holds the feedback dialog's current panel type and the server's reply, both exposed as read-only
 * LiveData. postFeedBack sends the text in a coroutine. On a successful reply it sets the type
 * before the result, so observers switch panels before the data is filled in.
 */
package com.dalsalor.yiyuan.main.feedback.viewmodel

import android.app.Application
import androidx.collection.arrayMapOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.GuessYouLikeFeedbackBean
import com.dalsalor.yiyuan.main.feedback.DialogType
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class FeedbackViewModel(
    application: Application
) : AndroidViewModel(application) {
    /**
     * Starts at FEEDBACK, so the input panel shows first.
     */
    private val dialogType = MutableLiveData(DialogType.FEEDBACK)
    private val feedbackResult = MutableLiveData<GuessYouLikeFeedbackBean>()

    val dialogTypeData: LiveData<DialogType>
        get() = dialogType

    val feedbackResultData: LiveData<GuessYouLikeFeedbackBean>
        get() = feedbackResult

    fun postFeedBack(content: String) {
        viewModelScope.launch(ExceptionHandler()) {
            val params = arrayMapOf<String, Any>(
                "content" to content
            )
            val requestBody = BasePresenter.setPostParams(params)
            val baseDataModel = BTApp.getInstances().httpServerKt.suggestUserLikeTag(requestBody)
            val data = baseDataModel.data
            // A failed response or missing data leaves both values unchanged, so the input panel
            // stays shown.
            if (baseDataModel.isFail || data == null) return@launch
            // A voucher value of 1 picks the voucher panel, and any other value picks the plain
            // result panel.
            dialogType.value = if (data.voucher == 1) {
                DialogType.FEEDBACK_VOUCHER
            } else {
                DialogType.FEEDBACK_RESULT
            }
            feedbackResult.value = data
        }
    }

    /**
     * Only prints the stack trace, so a thrown error ends the coroutine without changing any
     * state.
     */
    private class ExceptionHandler : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }
}
