/*
 * On success, clears the setHbRemind entry in the view model's subscription map, then posts the
 * response, which may be null, to the message LiveData.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import com.dalsalor.yiyuan.bean.base.BaseDataModel
import kotlin.jvm.functions.Function1

class SetRedEnvelopeStateSuccess(private val viewModel:ChartRoomViewModel) :
    Function1<BaseDataModel<String>?, Unit> {
    override fun invoke(result: BaseDataModel<String>?) {
        viewModel.getSubscriptionMap()["yunXinImApp/setHbRemind"] = null
        viewModel.getMessageLiveData().postValue(result)
    }
}
