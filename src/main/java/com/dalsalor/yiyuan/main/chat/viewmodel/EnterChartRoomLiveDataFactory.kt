/*
 * Supplier that builds a new, empty MutableLiveData for EnterChartBean on each call, so every
 * caller gets its own holder with no value set yet.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.bean.chart.EnterChartBean
import kotlin.jvm.internal.Lambda

public final object EnterChartRoomLiveDataFactory :
    Lambda<MutableLiveData<EnterChartBean>>(0), () -> MutableLiveData<EnterChartBean> {
  public override fun invoke(): MutableLiveData<EnterChartBean> {
    return MutableLiveData()
  }
}
