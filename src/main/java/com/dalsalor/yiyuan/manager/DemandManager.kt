/*
 * Fetches the "switchConfig" choice configuration and publishes it through demandData as a single
 * process-wide instance. The lazy singleton's init block starts the first request as soon as
 * getDemandManager() is first called, and requestDemand can be called again later to refetch. The
 * requesting flag drops calls made while a request is in flight, and it is reset on success, on a
 * non-zero code and on error, so a later call can start a new request.
 */
package com.dalsalor.yiyuan.manager

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.config.ChoiceConfigBean
import app.report.CrashReporter

class DemandManager {

    private var requesting = false

    // True when the config holds an entry with type 1 and status 1
    private var demandEnabled = false

    val demandData: MutableLiveData<BaseDataModel<List<ChoiceConfigBean>>> = MutableLiveData()

    companion object {
        private val INSTANCE by lazy {
            DemandManager()
        }

        fun getDemandManager(): DemandManager {
            return INSTANCE
        }
    }

    init { requestDemand() }

    @SuppressLint("CheckResult")
    fun requestDemand() {
        if (requesting) return
        requesting = true
        val params = HashMap<String, Any>()
        params["code"] = "switchConfig"

        val ob = BTApp.getInstances()
            .httpServer
            .getChoiceConfigs(BasePresenter.buildGetParams(params))

        ob.subscribe({ model ->
            if (model.code != 0) {
                // A non-zero code is posted as a failure model carrying the server message, not as
                // the raw response.
                demandData.postValue(BaseDataModel.onFail(model.message))
                requesting = false
                return@subscribe
            }

            demandData.postValue(model)
            demandEnabled = model.data.any { it.type == 1 && it.status == 1 }
            requesting = false
        }, { e ->
            requesting = false
            demandData.postValue(BaseDataModel.onFail(e.message))
            CrashReporter.reportException(e)
        })
    }
}
