/*
 * Predicate that lets a response through only when isSuccess is true; the payload is not
 * inspected, so a passing response may still carry null data.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import com.dalsalor.yiyuan.bean.GetImGameCardBean
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import kotlin.jvm.internal.Lambda

public final object RecommendCardSuccessFilter :
    Lambda<Boolean>(1), (BaseDataModel<GetImGameCardBean?>) -> Boolean {
  public override fun invoke(it: BaseDataModel<GetImGameCardBean?>): Boolean {
    return it.isSuccess
  }
}
