/*
 * Creates a new MutableLiveData for a nullable BaseDataModel wrapping GameInfoDownTipsBean on
 * every invocation; the holder has no value until one is posted.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.game.GameInfoDownTipsBean

internal object GameInfoVMGameInfoDownLoadTips : kotlin.jvm.functions.Function0<MutableLiveData<BaseDataModel<GameInfoDownTipsBean>?>> {
    override fun invoke(): MutableLiveData<BaseDataModel<GameInfoDownTipsBean>?> = MutableLiveData()
}
