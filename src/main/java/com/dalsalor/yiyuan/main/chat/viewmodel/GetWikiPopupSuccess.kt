/*
 * Success callback that hands the wiki popup response, which may itself be null, straight to the
 * waiting coroutine, so a null there may come from either callback.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.wiki.WikiData
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.CancellableContinuation

class GetWikiPopupSuccess(private val continuation: CancellableContinuation<BaseDataModel<WikiData>?>) :
    Function1<BaseDataModel<WikiData>?, Unit> {
    override fun invoke(result: BaseDataModel<WikiData>?) {
        continuation.resumeWith(Result.success(result))
    }
}
