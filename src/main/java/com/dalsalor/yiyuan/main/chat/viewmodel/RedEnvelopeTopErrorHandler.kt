/*
 * Failure callback for the top red-envelope tips request: it clears that request's subscriptionMap
 * entry and posts a fallback bean with an empty list.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import com.dalsalor.yiyuan.bean.chart.TopRedEnvelopeTipsBean
import kotlin.jvm.internal.Lambda

public class RedEnvelopeTopErrorHandler(
  viewModel: ChartRoomViewModel
) : Lambda<Unit>(1), (Throwable) -> Unit {
  private final val viewModel: ChartRoomViewModel = viewModel

  public override fun invoke(t: Throwable) {
        viewModel.subscriptionMap.put("yunXinImApp/getImHbList", null)
        // postValue lets this run off the main thread, and observers receive the fallback bean on
        // the main thread.
        viewModel.redEnvelopeTipsLiveData.postValue(
      TopRedEnvelopeTipsBean(
        1,
        arrayListOf(),
        "异常"
      )
    )
  }
}
