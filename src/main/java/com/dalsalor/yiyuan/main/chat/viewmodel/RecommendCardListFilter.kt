/*
 * Predicate that keeps a game card only when its dataList holds at least one entry.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import com.dalsalor.yiyuan.bean.GetImGameCardBean
import kotlin.jvm.internal.Lambda

public final object RecommendCardListFilter : Lambda<Boolean>(1), (GetImGameCardBean) -> Boolean {
  public override fun invoke(it: GetImGameCardBean): Boolean {
    return it.dataList.isEmpty().not()
  }
}
