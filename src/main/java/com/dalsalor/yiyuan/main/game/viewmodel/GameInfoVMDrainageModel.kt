/*
 * Creates a new MutableLiveData for a nullable BaseDataModel wrapping GameDrainageBean on every
 * invocation; the holder starts with no value set.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.other.GameDrainageBean

internal object GameInfoVMDrainageModel : kotlin.jvm.functions.Function0<MutableLiveData<BaseDataModel<GameDrainageBean>?>> {
    override fun invoke(): MutableLiveData<BaseDataModel<GameDrainageBean>?> = MutableLiveData()
}
