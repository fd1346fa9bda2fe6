/*
 * Loads one page of a red envelope's claim records for a group, identified by tid, hbId and
 * pollingId, and passes the response's data to setData.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeDetailsBean
import com.dalsalor.yiyuan.utils.RxUtils

//红包记录
class RedEnvelopeDetailsViewModel : BaseVM<RedEnvelopeDetailsBean>() {

    fun getRecordDetails(tid: String, hbId: String, pollingId: String, pageNo: Int, pageSize: Int = 20) {
        val params = mapOf(
            "pageNo" to pageNo,
            "pageSize" to pageSize,
            "tid" to tid,
            "hbId" to hbId,
            "pollingId" to pollingId
        )
        RxUtils.disposeQuietly(subscriptionMap["yunXinImApp/getImHbRecord"])
        val observable = BTApp.getInstances().httpServer.getImRedEnvelopeRecord(setGetParams(params))

        // A failure calls setData(null), so observers see null both on error and when the response
        // carries no data.
        val subscription = observable.subscribe({
            setData(it?.data)
        }, {
            setData(null)
        })
        subscriptionMap["yunXinImApp/getImHbRecord"] = subscription
    }
}
