/*
 * Reports a failure by posting BaseDataModel.onFail with the exception's message to the view
 * model's Gift648 LiveData; postValue accepts calls from any thread.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import com.dalsalor.yiyuan.bean.base.BaseDataModel

internal class Gift648ErrorHandler(
        private val vm: GameInfoVM
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        vm.getGift648CodeLiveData().postValue(BaseDataModel.onFail(e.message))
    }
}
