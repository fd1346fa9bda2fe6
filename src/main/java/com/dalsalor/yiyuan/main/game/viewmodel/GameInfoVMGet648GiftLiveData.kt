/*
 * Creates a new MutableLiveData for a non-null BaseDataModel wrapping Get648Bean on every
 * invocation, with no initial value.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.game.Get648Bean

internal object GameInfoVMGet648GiftLiveData : kotlin.jvm.functions.Function0<MutableLiveData<BaseDataModel<Get648Bean>>> {
    override fun invoke(): MutableLiveData<BaseDataModel<Get648Bean>> = MutableLiveData()
}
