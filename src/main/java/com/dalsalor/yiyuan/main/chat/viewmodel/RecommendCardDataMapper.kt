/*
 * Mapping step that unwraps a BaseDataModel response to its GetImGameCardBean payload; the result
 * is null when the response carries no data.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import com.dalsalor.yiyuan.bean.GetImGameCardBean
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import kotlin.jvm.internal.Lambda

public final object RecommendCardDataMapper :
    Lambda<GetImGameCardBean?>(1), (BaseDataModel<GetImGameCardBean?>) -> GetImGameCardBean? {
  public override fun invoke(it: BaseDataModel<GetImGameCardBean?>): GetImGameCardBean? {
    return it.data
  }
}
