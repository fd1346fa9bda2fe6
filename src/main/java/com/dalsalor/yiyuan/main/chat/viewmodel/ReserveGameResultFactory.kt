/*
 * Singleton factory that creates a new, empty MutableLiveData for game subscription results each
 * time it is invoked.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.bean.chart.ChartSubscribeGameBean
import kotlin.jvm.functions.Function0

object ReserveGameResultFactory : Function0<MutableLiveData<ChartSubscribeGameBean>> {
    override fun invoke(): MutableLiveData<ChartSubscribeGameBean> = MutableLiveData()
}
