/*
 * Issues the two network requests used by the cloud test screen through the app's shared HTTP
 * service and reports results to the passed callbacks on the Android main thread. Each request is
 * tracked in subscriptionMap under its endpoint path, so starting a new one disposes a pending one
 * for the same path, and the entry is cleared once a result or error arrives.
 */
package com.dalsalor.yiyuan.main.cloud.viewModel

import app.callback4.CloudDevicesCallback
import app.callback4.GameInfoCallback
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.cloud.CloudDevicesBean
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class CloudTextViewHolder : BaseVM<GameInfoResult>() {

    /**
     * 获取游戏的详情
     */
    fun getGameDetail(enterType: Int, gameId: Int, listener: GameInfoCallback) {
        val params: MutableMap<String, Any?> = HashMap()
        params["gameId"] = gameId
        val url = "game/getGameDetail"
        // Disposing a pending detail request means only the latest one reaches its listener.
        val subscription = subscriptionMap.get(url)
        if (subscription != null && !subscription.isDisposed) {
            subscription.dispose()
        }
        val observable = BTApp.getInstances().httpServer.getGameDetail(BasePresenter.buildGetParams(params))
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
        subscriptionMap[url] = observable
            .subscribe({ result ->
                subscriptionMap[url] = null
                // Only code 0 counts as success; a null result calls neither listener.
                when {
                    result?.code == 0 -> listener.onSuccess(enterType, result)
                    else -> result?.let { listener.onFail(result.message) }
                }
            }, { e ->
                subscriptionMap[url] = null
                // Errors are reported as text with the exception's string form appended.
                listener.onFail("发生错误" + e)
            })
    }

    /**
     * 获得云挂机设备列表
     */
    fun getUserDevices(gameId: Int, behaviorType: Int, listener: CloudDevicesCallback) {
        val params: MutableMap<String, Any?> = HashMap()
        // No entries are added to params here; gameId and behaviorType are not sent and are only
        // passed back to the listener.
        val url = "suQiOnHook/getuserdevicelist"
        subscriptionMap[url]?.dispose()
        val observable = BTApp.getInstances()
            .httpServer.getUserDeviceList(setGetParams(params))
            .observeOn(AndroidSchedulers.mainThread()
            )
        subscriptionMap[url] = observable.subscribe({ cloudDevicesBeanHttpModel: BaseDataModel<CloudDevicesBean> ->
            subscriptionMap[url] = null
            // isSuccess decides between handing data to onSuccess and handing the message to
            // onFail.
            if (cloudDevicesBeanHttpModel.isSuccess) {
                listener.onSuccess(gameId, behaviorType, cloudDevicesBeanHttpModel.data)
            } else {
                listener.onFail(cloudDevicesBeanHttpModel.message)
            }
        }) { e: Throwable -> subscriptionMap[url] = null;listener.onFail(e.message.toString()) }
    }

}
