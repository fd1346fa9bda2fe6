/*
 * Runs two version checks against the server. aboutCheck sends the spread channel and passes the
 * response to updateResult. check sends a fixed package name and stores the bean as this model's
 * data only when its code is 0, and otherwise shows an error on the optional view. Each request is
 * kept in subscriptionMap under its own key, and that key's earlier request is cancelled first.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.ErrorMsgView
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.main.CheckVerBean
import com.dalsalor.yiyuan.bean.main.CheckVerData
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.dalsalor.yiyuan.utils.RxUtils
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import app.report.CrashReporter
import io.reactivex.functions.Consumer

class UpdateViewModel : BaseVM<CheckVerBean>() {

    val updateResult = MutableLiveData<BaseDataModel<CheckVerData>>()

    @SuppressLint("CheckResult")
    fun aboutCheck() {
        val params = HashMap<String, Any?>()
        params["channel"] = AppSessionHelper.getSpreadChannel()

        RxUtils.disposeQuietly(subscriptionMap["version/userCheck"])

        subscriptionMap["version/userCheck"] =
            BTApp.getInstances().httpServer.checkUserVersion(setPostParams(params))
                .subscribe({
                    subscriptionMap["version/userCheck"] = null
                    // A null response posts nothing, so observers keep the previous value.
                    if (it != null) updateResult.postValue(it)
                }, {
                    // This failure path does not report to CrashReporter, unlike check.
                    updateResult.postValue(BaseDataModel.onFail(it.message))
                })
    }

    @SuppressLint("CheckResult")
    fun check(errorView: ErrorMsgView<String>?) {
        val params = HashMap<String, Any?>()
        // The package name is a fixed constant and is not read from the running app.
        params["packageName"] = "com.norteria.kapaiougdt00"

        RxUtils.disposeQuietly(subscriptionMap["version/check"])

        val subscribe =
            BTApp.getInstances().httpServer.checkVersion(setPostParams(params))
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(Consumer<CheckVerBean>({
                    subscriptionMap["version/check"] = null
                    if (it != null) {
                        // Only code 0 counts as success. For example, code 1 shows the server
                        // message and clears the data with setData(null).
                        if (it.code == 0)
                            setData(it)
                        else {
                            errorView?.showErrorMsg(it.message)
                            setData(null)
                        }
                    } else {
                        // A null response still clears the data, but the message shown is empty.
                        errorView?.showErrorMsg("")
                        setData(null)
                    }
                }), Consumer<Throwable> {
                    // toString includes the exception class name as well as its message.
                    errorView?.showErrorMsg(it.toString())
                    setData(null)
                    CrashReporter.reportCaught(it)
                })
        subscriptionMap["version/check"] = subscribe


    }

}
