/*
 * Bridges a callback to a suspending call: the response passed in resumes the waiting coroutine,
 * which receives that BaseDataModel as its result.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import com.dalsalor.yiyuan.bean.base.BaseDataModel
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CancellableContinuation

public class UserIdByAcidHandler(
  continuation: CancellableContinuation<BaseDataModel<String>>
) : Lambda<Unit>(1), (BaseDataModel<String>) -> Unit {
  private final val continuation: CancellableContinuation<BaseDataModel<String>> = continuation

  public override fun invoke(baseModel: BaseDataModel<String>) {
    // A continuation may be resumed only once, so a second invocation of this handler would throw
    // IllegalStateException.
    continuation.resume(baseModel)
  }
}
