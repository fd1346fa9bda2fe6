/*
 * Creates a new MutableLiveData for a nullable BaseDataListModel of GiftWelfareBean on every call;
 * no value is held until one is set.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.game.GiftWelfareBean

internal object GameInfoVMGiftWelfareLiveData : kotlin.jvm.functions.Function0<MutableLiveData<BaseDataListModel<GiftWelfareBean>?>> {
    override fun invoke(): MutableLiveData<BaseDataListModel<GiftWelfareBean>?> = MutableLiveData()
}
