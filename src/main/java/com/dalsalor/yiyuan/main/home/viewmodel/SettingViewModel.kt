/*
 * Logs the user out with the base params map and empty post params, and posts either the server
 * response or a failure model to logoutResult. An earlier logout still pending is cancelled first,
 * so only the newest call posts a result.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.base.vm.BaseViewModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.utils.RxUtils
import app.report.CrashReporter

class SettingViewModel : BaseVM<UserData>() {

    val logoutResult = MutableLiveData<BaseDataModel<Any>>()

    @SuppressLint("CheckResult")
    fun loginout() {
        val params = HashMap<String, Any?>()
        RxUtils.disposeQuietly(subscriptionMap["user/loginout"])
        subscriptionMap["user/loginout"] = BTApp.getInstances().httpServer
            .logout(BaseViewModel.getParamsMap(), setPostParams(params))
            .subscribe({
                // postValue is used because no observeOn is applied, and it is safe from any
                // thread.
                logoutResult.postValue(it)
            }, {
                // Failures become a fail model that carries the exception message, so observers
                // handle one type.
                logoutResult.postValue(BaseDataModel.onFail(it.message))
                CrashReporter.reportCaught(it)
            })
    }

}
