/*
 * Handles the response of a gift-claim request made for one GiftWelfareBean, using the view model
 * and that bean given at construction.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.game.Get648Bean
import com.dalsalor.yiyuan.bean.game.GiftWelfareBean
import com.dalsalor.yiyuan.utils.TaskUtils
import com.dalsalor.yiyuan.utils.extension.StringExt

internal class GameInfoVMGet648GiftSuccessHandler(private val vm:GameInfoVM, private val bean:GiftWelfareBean) :
    kotlin.jvm.functions.Function1<BaseDataModel<Get648Bean>, Unit> {
    override fun invoke(result: BaseDataModel<Get648Bean>) {
        val model = result
        // Clears the stored subscription under this request key, so a later request for it starts
        // fresh.
        vm.subscriptions["activity/joinauthactivityv3"] = null
        if (model.isSuccess) {
            // Copies receiveType, giftId and voucherId from the requested bean into the response
            // so observers know which gift it answers.
            model.data.receiveType = bean.receiveType
            model.data.giftId = bean.giftId
            model.data.voucherId = bean.voucherId
            vm.get648GiftLiveData().postValue(model)
        } else {
            // Failures only show a toast here; nothing is posted to the LiveData, so its observers
            // never see this outcome.
            TaskUtils.instance.post2{ StringExt.showToast(model.message) }
        }
    }
}
