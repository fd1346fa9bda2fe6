/*
 * Creates a new, empty MutableLiveData for BaseDataListModel of GameInfoTagBean on every call;
 * unlike its neighbours, the type argument is not nullable.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.game.GameInfoTagBean

internal object GameInfoVMGameDetailTag : kotlin.jvm.functions.Function0<MutableLiveData<BaseDataListModel<GameInfoTagBean>>> {
    override fun invoke(): MutableLiveData<BaseDataListModel<GameInfoTagBean>> = MutableLiveData()
}
