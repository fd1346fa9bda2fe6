/*
 * Requests cloud-device and cloud-game data over the app's HTTP service and routes each reply
 * either into a LiveData that a screen observes or straight to a caller-supplied callback. Every
 * request follows one pattern: build a parameter map, cancel any request still stored under the
 * same endpoint key in subscriptionMap, subscribe, then store the new Disposable under that key.
 * Because of that shared map, calling a method again before its reply arrives drops the earlier
 * reply, so only the latest call per endpoint is delivered.
 */
package com.dalsalor.yiyuan.main.cloud.viewModel

import androidx.lifecycle.MutableLiveData
import app.callback4.ExitCallback
import app.callback4.CloudStartCallback
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.cloud.CloudDevicesBean
import com.dalsalor.yiyuan.bean.cloud.CloudGameResult
import com.dalsalor.yiyuan.bean.cloud.CloudStartBean
import com.dalsalor.yiyuan.bean.cloud.DeviceBean
import com.dalsalor.yiyuan.bean.game.FreeTimeBean
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.dalsalor.yiyuan.utils.RxUtils
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Holds one LiveData per kind of device, list or free-time result; the start and exit requests
 * answer through listeners instead and keep no result here.
 */
class CloudViewModel : BaseVM<CloudStartBean>() {

    private val cloudDevicesLiveData = MutableLiveData<BaseDataModel<CloudDevicesBean>>()
    private val deviceLiveData = MutableLiveData<BaseDataModel<DeviceBean>>()
    /**
     * Pairs the edited device id with the reply, so an observer can tell which device the new
     * name, or the error, belongs to.
     */
    private val editNameLiveData = MutableLiveData<Pair<Int, BaseDataModel<String>>>()
    private val gameListLiveData = MutableLiveData<BaseDataListModel<CloudGameResult>>()
    private val freeTimeLiveData = MutableLiveData<BaseDataModel<FreeTimeBean>>()

    /**
     * 刷新指定设备信息
     * @param deviceId 设备id
     */
    fun refreshAppointDevice(deviceId: Int) {
        val paramsMap: MutableMap<String, Any> = hashMapOf()
        paramsMap["deviceId"] = deviceId
        // Cancelling first means an earlier refresh, even one for a different deviceId, can no
        // longer post; the key is per endpoint, not per device.
        subscriptionMap["suQiOnHook/refreshuserdevice"]?.dispose()
        val disposable = BTApp.getInstances().httpServer.refreshUserDevice(setGetParams(paramsMap))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Clearing the slot on completion marks that no request is in flight, so the next
                // call's dispose has nothing to cancel.
                subscriptionMap["suQiOnHook/refreshuserdevice"] = null
                deviceLiveData.postValue(it)
            },{
                subscriptionMap["suQiOnHook/refreshuserdevice"] = null
                // Errors are turned into a failure model with code 1 and an empty DeviceBean, so
                // observers handle network failures through the same LiveData as server replies
                // and never receive null data.
                deviceLiveData.postValue(BaseDataModel<DeviceBean>().apply {
                    code = 1
                    // A throwable without a message becomes the text "null" here, since Kotlin's
                    // toString on a null value gives that string.
                    message = it.message.toString()
                    data = DeviceBean()
                })
            })
        // Stored after subscribe so that a later call with the same key can cancel this request.
        subscriptionMap["suQiOnHook/refreshuserdevice"] = disposable
    }

    /**
     * 获取免费时长数据
     */
    fun getFreeTimeData() {
        val paramsMap: MutableMap<String, Any> = hashMapOf()
        subscriptionMap["suQiOnHook/suQiOnHookFreePop"]?.dispose()
        val disposable = BTApp.getInstances().httpServer.getSuQiOnHookFreePop(setGetParams(paramsMap))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                subscriptionMap["suQiOnHook/suQiOnHookFreePop"] = null
                freeTimeLiveData.postValue(it)
            },{
                subscriptionMap["suQiOnHook/suQiOnHookFreePop"] = null
                freeTimeLiveData.postValue(BaseDataModel<FreeTimeBean>().apply {
                    code = 1
                    message = it.message.toString()
                    data = FreeTimeBean()
                })
            })
        subscriptionMap["suQiOnHook/suQiOnHookFreePop"] = disposable
    }

    /**
     * 退出云游戏
     * @param deviceId 设备id
     * @param listener 回调
     */
    fun exitCloudGame(deviceId: String, listener: ExitCallback){
        val paramsMap: MutableMap<String, Any> = hashMapOf()
        paramsMap["deviceId"] = deviceId
        subscriptionMap["suQiOnHook/endInfo"]?.dispose()
        val disposable = BTApp.getInstances().httpServer.getSuQiOnHookEndInfo(setPostParams(paramsMap))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                subscriptionMap["suQiOnHook/endInfo"] = null
                // isSuccess separates a refusal reported by the server, passed on with the
                // server's message, from a transport error handled below; both end in onFail.
                if (it.isSuccess){
                    listener.exitSuccess()
                }else{
                    listener.onFail(it.message)
                }
            },{
                subscriptionMap["suQiOnHook/endInfo"] = null
                listener.onFail(it.message.toString())
            })
        subscriptionMap["suQiOnHook/endInfo"] = disposable
    }

    /**
     * 获取用户已购的设备列表
     */
    fun getUseBuyDevices(){
        val paramsMap: MutableMap<String, Any> = hashMapOf()
        subscriptionMap["suQiOnHook/getuserdevicelist"]?.dispose()
        val disposable = BTApp.getInstances().httpServer.getUserDeviceList(setGetParams(paramsMap))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                subscriptionMap["suQiOnHook/getuserdevicelist"] = null
                cloudDevicesLiveData.postValue(it)
            },{
                subscriptionMap["suQiOnHook/getuserdevicelist"] = null
                cloudDevicesLiveData.postValue(BaseDataModel<CloudDevicesBean>().apply {
                    code = 1
                    message = it.message.toString()
                    data = CloudDevicesBean()
                })
            })
        subscriptionMap["suQiOnHook/getuserdevicelist"] = disposable
    }

    /**
     * 编辑用户已购设备名称
     */
    fun editUserBuyDeviceName(deviceId: Int, deviceName: String) {
        val paramsMap: MutableMap<String, Any> = hashMapOf()
        paramsMap["deviceId"] = deviceId
        paramsMap["deviceName"] = deviceName
        subscriptionMap["suQiOnHook/edituserdevice"]?.dispose()
        val disposable = BTApp.getInstances().httpServer.editUserDevice(setPostParams(paramsMap))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                subscriptionMap["suQiOnHook/edituserdevice"] = null
                if (it.isSuccess){
                    // On success the reply's message is overwritten with the new name, so
                    // observers read the saved name from message rather than from data; renaming
                    // device 7 to "Home" posts the pair (7, a model whose message is "Home").
                    it.message = deviceName
                }
                editNameLiveData.postValue(deviceId to it)
            }, {
                subscriptionMap["suQiOnHook/edituserdevice"] = null
                editNameLiveData.postValue(deviceId to BaseDataModel<String>().apply {
                    code = 1
                    message = it.message.toString()
                })
            })
        subscriptionMap["suQiOnHook/edituserdevice"] = disposable
    }

    /**
     * 获取启动游戏信息
     */
    fun getStartCloudGameInfo(
        gameId: Int,
        deviceId: String,
        playType: Int,
        userType: Int,
        behaviorType: Int,
        listener: CloudStartCallback
    ) {
        val paramsMap: MutableMap<String, Any> = hashMapOf()
        paramsMap["gameId"] = gameId
        paramsMap["playType"] = playType
        paramsMap["userType"] = userType
        // The session's channel info is sent as spreadChannel alongside the game, device, play,
        // user and behavior settings.
        val channelInfo = AppSessionHelper.getChannelInfo()
        paramsMap["spreadChannel"] = channelInfo
        paramsMap["deviceId"] = deviceId
        paramsMap["behaviorType"] = behaviorType
        subscriptionMap["suQiOnHook/startInfo"]?.dispose()
        val disposable = BTApp.getInstances().httpServer.getSuQiOnHookStartInfo(setPostParams(paramsMap))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                subscriptionMap["suQiOnHook/startInfo"] = null
                // Only a successful reply hands its data to onSuccess; a failed reply reports its
                // message and onSuccess is not called.
                if (it.isSuccess) {
                    listener.onSuccess(it.data)
                } else {
                    listener.onFail(it.message)
                }
            }, {
                subscriptionMap["suQiOnHook/startInfo"] = null
                listener.onFail(it.message.toString())
            })
        subscriptionMap["suQiOnHook/startInfo"] = disposable
    }

    /**
     * 获取云游支持的游戏列表
     */
    fun getCloudOnHookGameList(){
        val paramsMap: MutableMap<String, Any> = hashMapOf()

        // Here cancellation goes through RxUtils.disposeQuietly and no observeOn is applied;
        // postValue accepts values from any thread and delivers them to observers on the main
        // thread.
        RxUtils.disposeQuietly(subscriptionMap["suQiOnHook/getgamelist"])
        val disposable = BTApp.getInstances().httpServer.getCloudGameList(setGetParams(paramsMap))
            .subscribe({
                subscriptionMap["suQiOnHook/getgamelist"] = null
                gameListLiveData.postValue(it)
            }, {
                subscriptionMap["suQiOnHook/getgamelist"] = null
                // This failure model carries only code 1 and the message; the list payload stays
                // at BaseDataListModel's default.
                gameListLiveData.postValue(BaseDataListModel<CloudGameResult>().apply {
                    code = 1
                    message = it.message.toString()
                })
            })
        subscriptionMap["suQiOnHook/getgamelist"] = disposable
    }

    /**
     * 提交云游码的反馈
     * @param gameId 游戏id
     * @param code 云游码
     * @param codeMessage 云游码描述
     */
    fun submitCodeFeedback(gameId: Int, code: String, codeMessage: String){
        val paramsMap: MutableMap<String, Any> = hashMapOf()
        paramsMap["gameId"] = gameId
        paramsMap["code"] = code
        paramsMap["codeMessage"] = codeMessage

        RxUtils.disposeQuietly(subscriptionMap["suQiOnHook/codeFeedbackSuQi"])
        val disposable = BTApp.getInstances().httpServer.submitSuQiCodeFeedback(setPostParams(paramsMap))
            .subscribe({
                subscriptionMap["suQiOnHook/codeFeedbackSuQi"] = null
            }, {
            })
        subscriptionMap["suQiOnHook/codeFeedbackSuQi"] = disposable
    }

    /**
     * Each getter returns the mutable LiveData itself, so observers share the one instance the
     * request methods post to and see every result, including the code 1 failures.
     */
    fun getCloudDevicesLiveData(): MutableLiveData<BaseDataModel<CloudDevicesBean>> {
        return cloudDevicesLiveData
    }

    fun getGameListLiveData(): MutableLiveData<BaseDataListModel<CloudGameResult>> {
        return gameListLiveData
    }

    fun getDeviceLiveData(): MutableLiveData<BaseDataModel<DeviceBean>> {
        return deviceLiveData
    }

    fun getFreeTimeLiveData(): MutableLiveData<BaseDataModel<FreeTimeBean>> {
        return freeTimeLiveData
    }

    fun getEditNameLiveData(): MutableLiveData<Pair<Int, BaseDataModel<String>>> {
        return editNameLiveData
    }

}
