/*
 * Sends tracking data to the server in one request without waiting on it, and passes any failure
 * to CrashReporter.
 */
package com.dalsalor.yiyuan.manager

import android.annotation.SuppressLint
import app.report.CrashReporter
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.utils.GsonUtils

/**
 * desc   :埋点管理类
 */
object CollectBuriedPointManager {
    @SuppressLint("CheckResult")
    fun collectBuriedPoint(dataList: Any?, defaultValue: String? = "") {
        val map = HashMap<String, Any?>()

        if (dataList != null) {
            GsonUtils.toJson(dataList)
            // The object itself goes into the map, not its JSON string.
            map["dataList"] = dataList
        } else {
            // A null defaultValue becomes "", so the request always carries a dataList key.
            map["dataList"] = defaultValue ?: ""
        }

        BTApp.getInstances().httpServer.collectBuriedPoint(BasePresenter.buildPostBody(map))
            .subscribe({ baseDataModel: BaseDataModel<*> ->
            }) { t: Throwable -> CrashReporter.reportException(t) }
    }
}
