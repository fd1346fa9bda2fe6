/*
 * Creates a new MutableLiveData for a nullable BaseDataModel wrapping Gift648InfoBean on every
 * invocation, starting with no value.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.details.Gift648InfoBean

internal object GameInfoVMGift648Info : kotlin.jvm.functions.Function0<MutableLiveData<BaseDataModel<Gift648InfoBean>?>> {
    override fun invoke(): MutableLiveData<BaseDataModel<Gift648InfoBean>?> = MutableLiveData()
}
