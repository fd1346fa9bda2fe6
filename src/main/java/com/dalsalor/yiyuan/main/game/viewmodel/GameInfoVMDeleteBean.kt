/*
 * Creates a new MutableLiveData for a nullable BaseResult on every invocation, initially holding
 * no value.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.base.BaseResult

internal object GameInfoVMDeleteBean : kotlin.jvm.functions.Function0<MutableLiveData<BaseResult?>> {
    override fun invoke(): MutableLiveData<BaseResult?> = MutableLiveData()
}
