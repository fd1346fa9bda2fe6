/*
 * Turns a response into the Boolean that a suspended caller waits for.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import com.dalsalor.yiyuan.bean.base.BaseDataModel
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class MemberTitleGuideSuccessCallback(private val result: CancellableContinuation<Boolean>) : Function1<BaseDataModel<Int?>, Unit> {
    override fun invoke(model: BaseDataModel<Int?>) {
        if (model.isSuccess) {
            // True only when the data is exactly 0. For example, data 0 gives true, while null or
            // 1 gives false.
            result.resume(model.data == 0)
        } else {
            result.resume(false)
        }
    }
}
