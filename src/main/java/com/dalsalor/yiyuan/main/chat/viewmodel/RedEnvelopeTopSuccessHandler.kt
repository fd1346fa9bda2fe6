/*
 * Success callback for the top red-envelope tips request that clears the request's subscriptionMap
 * entry and then posts the received bean to redEnvelopeTipsLiveData.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import com.dalsalor.yiyuan.bean.chart.TopRedEnvelopeTipsBean
import kotlin.jvm.internal.Lambda

public class RedEnvelopeTopSuccessHandler(
  viewModel: ChartRoomViewModel
) : Lambda<Unit>(1), (TopRedEnvelopeTipsBean) -> Unit {
  private final val viewModel: ChartRoomViewModel = viewModel

  public override fun invoke(bean: TopRedEnvelopeTipsBean) {
        // Same key as the error handler, so after either outcome the entry for this request is
        // null.
        viewModel.subscriptionMap.put("yunXinImApp/getImHbList", null)
        viewModel.redEnvelopeTipsLiveData.postValue(bean)
  }
}
