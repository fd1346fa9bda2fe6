/*
 * Fetches the user's game package name list and posts it to userPackageList. A repeat call
 * disposes a still-active earlier request stored under the same key, then subscribes anew on the
 * io scheduler with results observed on the main thread.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import androidx.lifecycle.MutableLiveData
import app.report.CrashReporter
import io.reactivex.schedulers.Schedulers
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BaseResult
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.init.GamePackageName
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers

class MyGamesViewModel: BaseVM<BaseResult>() {
    //我的游戏
    val userPackageList = MutableLiveData<BaseDataListModel<GamePackageName>>()

    fun loadUserPackages() {
        val params = HashMap<String, Any>()
        var disposable: Disposable?
        val key = "game/getGameUserAllPackageName"
        disposable = subscriptionMap[key]
        // Only a live request is disposed; a null or already disposed entry is left alone.
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
        disposable = BTApp.getInstances().httpServer.getGameUserPackageNames(setGetParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                subscriptionMap[key] = null
                userPackageList.postValue(it)
            }, {
                // Failures are only handed to CrashReporter.reportCaught and the key is not
                // cleared; observers receive no value.
                CrashReporter.reportCaught(it)
            })
        subscriptionMap[key] = disposable
    }
}
