/*
 * Singleton factory that returns a new, empty MutableLiveData for group detail beans each time it
 * is invoked.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.bean.chart.NinGroupDetailBean
import kotlin.jvm.functions.Function0

object NoticeLiveDataFactory : Function0<MutableLiveData<NinGroupDetailBean>> {
    override fun invoke(): MutableLiveData<NinGroupDetailBean> = MutableLiveData()
}
