/*
 * Handles the Gift648InfoBean response: it drops the stored subscription for this request and
 * posts the model only when it reports success.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.details.Gift648InfoBean

internal class GameInfoVMGetGift648InfoSuccessHandler(private val vm:GameInfoVM) :
    kotlin.jvm.functions.Function1<BaseDataModel<Gift648InfoBean>, Unit> {
    override fun invoke(result: BaseDataModel<Gift648InfoBean>) {
        val model = result
        // Cleared before checking the result, so the entry is removed whether the call succeeded
        // or failed.
        vm.subscriptions["activity/getGameAuthActivity"] = null
        if (model.isSuccess) {
            vm.getGift648InfoLiveData().postValue(model)
        }
    }
}
