/*
 * Turns a thrown error into a failed Get648Bean result and posts it to the view model's gift
 * LiveData.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.game.Get648Bean

internal class GameInfoVMGet648GiftErrorHandler(private val vm:GameInfoVM) :
    kotlin.jvm.functions.Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        // postValue is used so this works off the main thread, and observers see the failure on
        // the same channel as successful results.
        vm.get648GiftLiveData().postValue(BaseDataModel.onFail<Get648Bean>(throwable.message))
    }
}
