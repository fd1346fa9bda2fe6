/*
 * On failure, clears the view model's subscription map entry for the setHbRemind request and posts
 * an empty BaseDataModel, so observers still receive a value.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import com.dalsalor.yiyuan.bean.base.BaseDataModel
import kotlin.jvm.functions.Function1

class SetRedEnvelopeStateFailure(private val viewModel:ChartRoomViewModel) :
    Function1<Throwable?, Unit> {
    override fun invoke(throwable: Throwable?) {
        viewModel.getSubscriptionMap()["yunXinImApp/setHbRemind"] = null
        viewModel.getMessageLiveData().postValue(BaseDataModel())
    }
}
