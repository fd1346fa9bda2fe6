/*
 * Creates a new MutableLiveData for a nullable EnterChartBean on every call, with no initial
 * value.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.bean.chart.EnterChartBean

internal object GameInfoVMEnterChartRoom : kotlin.jvm.functions.Function0<MutableLiveData<EnterChartBean?>> {
    override fun invoke(): MutableLiveData<EnterChartBean?> = MutableLiveData()
}
