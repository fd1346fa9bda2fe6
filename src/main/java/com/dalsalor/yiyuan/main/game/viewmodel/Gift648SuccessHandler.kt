/*
 * On a successful Gift648 response, sets the subscription entry keyed
 * "activity/joinauthactivityv2" to null first, then posts the model unchanged to the Gift648
 * LiveData.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.details.Gift648Code

internal class Gift648SuccessHandler(
        private val vm: GameInfoVM
) : (BaseDataModel<Gift648Code>) -> Unit {
    override fun invoke(model: BaseDataModel<Gift648Code>) {
        vm.subscriptions["activity/joinauthactivityv2"] = null
        vm.getGift648CodeLiveData().postValue(model)
    }
}
