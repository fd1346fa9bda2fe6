/*
 * Runs the app's startup requests and publishes their results through LiveData. `initialize`
 * starts user init and the function-switch fetch together in `viewModelScope`, then passes the
 * user result to `setData`. Record info is read from the MMKV cache first and fetched only when
 * nothing is cached. The emoji download is an RxJava subscription kept in the base class's
 * `subscriptionMap` under a fixed key, so a new call cancels one that is still running. The
 * welfare icon handler classes in this package write to `welfareIconLiveData` and clear their own
 * key through `subscriptions`.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.report.CrashReporter
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiBean
import com.dalsalor.yiyuan.bean.init.DiscountGameConfig
import com.dalsalor.yiyuan.bean.init.InitModel
import com.dalsalor.yiyuan.bean.init.RecordInfoData
import com.dalsalor.yiyuan.bean.init.WelfareIconBean
import com.dalsalor.yiyuan.help.EmojiTagManager
import com.dalsalor.yiyuan.manager.DiscountGameManager
import com.dalsalor.yiyuan.manager.InitDataManager
import com.dalsalor.yiyuan.utils.AppLogUtil
import com.dalsalor.yiyuan.utils.GsonUtils
import com.dalsalor.yiyuan.utils.MmkvPrefs
import com.dalsalor.yiyuan.utils.ScreenSizeUtils
import com.dalsalor.yiyuan.utils.StringUtils
import com.qq.gdt.action.GDTAction
import com.tencent.vasdolly.reader.IdValueReader
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.io.File

class InitViewModel :BaseVM<InitModel>() {

    /** The base class's request map, for this package's helper functions. */
    internal val subscriptions: MutableMap<String, io.reactivex.disposables.Disposable?> get() = subscriptionMap

    /**
     * Gets either the server response or, on error, a fallback model with code 1, so observers
     * must check the code.
     */
    val emojiLiveData = MutableLiveData<BaseDataModel<OnLineEmojiBean>>()
    val welfareIconLiveData = MutableLiveData<WelfareIconBean>()

    val recordInfoLiveData = MutableLiveData<RecordInfoData>()
    /**
     * Points to the same LiveData object as `recordInfoLiveData`, not a copy.
     */
    val recordInfo = recordInfoLiveData

    /**
     * A thrown exception, failed response or null data leaves the existing `InitDataManager`
     * `functionSwitch` unchanged.
     */
    private suspend fun initFunctionSwitch() {
        val model = try {
            BTApp.getInstances().httpServerKt.getFunctionSwitch(BasePresenter.buildGetParams(
                mutableMapOf<String, Any>("code" to "searchShieldCheckKeyWord")))
        } catch (e: Throwable) {
            null
        }
        val data = model?.data
        if (model != null && !model.isFail() && data != null) {
            InitDataManager.instance.functionSwitch = data
        }
    }

    @SuppressLint("CheckResult")
    fun loadDiscountGameShow(){
        val map = hashMapOf<String, Any>()
        // Both outcomes save a config; on error a default `DiscountGameConfig` is stored with the
        // flag false.
        BTApp.getInstances().httpServer.getUserDiscountGameShow(setGetParams(map)).subscribe({ result ->
            DiscountGameManager.saveConfig(result.isSuccess, result.data)
        }, {
            DiscountGameManager.saveConfig(false, DiscountGameConfig())
        })
    }

    /**
     * Returns null when the request throws; "ismain" is sent as 1 or 0.
     */
    private suspend fun initUser(isMain: Boolean): InitModel? {
        val map = linkedMapOf<String, Any>(
            "screentools" to ScreenSizeUtils.getScreenSizeString(BTApp.getContext()), "ismain" to if (isMain) 1 else 0,
            "bdVid" to getBdVid(BTApp.getContext())
        )
        val clickId = GDTAction.getClickID(BTApp.getContext())
        // The "clickId" key is sent only when a click ID exists, and is absent from the body
        // otherwise.
        if (StringUtils.isNotEmpty(clickId)) {
            map["clickId"] = clickId
        }
        return try {
            BTApp.getInstances().httpServerKt.initUser(BasePresenter.buildPostBody(map))
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Reads a string stored under the given ID in the installed APK file, parses it as JSON and
     * returns its "bd_vid" field; `optString` gives "" if the key is missing, and a null value or
     * any exception also yields "".
     */
    fun getBdVid(context: Context): String {
        try {
            //第一个参数为APK文件，第二个参数为需要读取的渠道字段值对应的ID
            val valueById = IdValueReader.getStringValueById(File(context.packageCodePath), 1896449981)
            if (valueById != null) {
                val jsonObject = JSONObject(valueById)
                return jsonObject.optString("bd_vid")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    fun loadRecordInfo() {
        viewModelScope.launch {
            val cacheRecord = MmkvPrefs.getStringWithDefault("key_record_info", "")
            val localRecord = GsonUtils.fromJson(cacheRecord, RecordInfoData::class.java)
            // On a cache hit the value is posted and the method returns without a network call.
            if (localRecord != null) {
                //本地有缓存
                recordInfoLiveData.postValue(localRecord)
                return@launch
            }
            val parameter = BasePresenter.buildGetParams(
                mutableMapOf<String, Any>(
                    "code" to "appRegistrationNumberMatchConfig",
                ),
            )
            val result = try {
                BTApp.getInstances().httpServerKt.getRecordInfo(parameter)
            } catch (e: Throwable) {
                null
            }

            val data = result?.data
            // Only a successful response with data is cached and posted; on failure observers
            // receive nothing.
            if (result != null && !result.isFail() && data != null) {
                MmkvPrefs.putString("key_record_info", GsonUtils.toJson(data))
                recordInfoLiveData.postValue(data)
            }
        }
    }

    fun initialize(isMain: Boolean){
        viewModelScope.launch {
            // Both requests run at once; awaiting `functionInit` first means the switch is stored
            // before `setData` receives the user result, which may be null.
            val userInit = async { initUser(isMain) }
            val functionInit = async { initFunctionSwitch() }
            functionInit.await()
            val result = userInit.await()
            setData(result)
        }
    }

    fun downloadEmoji() {
        val map = hashMapOf<String, Any>()
        //取消上一次还未结束的下载请求
        val disposable = subscriptionMap["yunXinImApp/emojiCommonPackDownload"]
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
        val subscribe = BTApp.getInstances().httpServer.downloadEmojiCommonPack(setPostParams(map))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                subscriptionMap["yunXinImApp/emojiCommonPackDownload"] = null
                Log.d(EmojiTagManager.TAG, " data:${it?.data?.toString()}")
                emojiLiveData.postValue(it)
            }, { e ->
                val defaultModel = BaseDataModel<OnLineEmojiBean>().apply {
                    code = 1
                    message = "表情库下载出现异常~"
                }
                emojiLiveData.postValue(defaultModel)
                AppLogUtil.logDebug("downloadEmoji error", e.message)
                CrashReporter.reportCaught(e)
            })
        subscriptionMap["yunXinImApp/emojiCommonPackDownload"] = subscribe
    }
}
