/*
 * Asks the server for the intercept-link types and for how one URL should be parsed, each as its
 * own Rx request tracked under an endpoint key in the inherited subscriptionMap. Starting a
 * request disposes the earlier one under the same key, so only the latest call delivers. Intercept
 * types reach interceptLiveData, and a parsed URL reaches setData or the caller's ErrorMsgView.
 */
package com.dalsalor.yiyuan.main.personal.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.ErrorMsgView
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.wiki.InterceptModel
import com.dalsalor.yiyuan.bean.wiki.UriIdentifyResult
import com.dalsalor.yiyuan.utils.RxUtils
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class UriIdentifyVM: BaseVM<UriIdentifyResult>() {

    // 获取拦截链接类型监听的liveData
    val interceptLiveData = MutableLiveData<InterceptModel>()


    /**
     * 获取拦截链接的类型
     */
    fun getInterceptLink() {
        val paramMap = hashMapOf<String, Any>()

        // Cancel any still-running protocol request so a late reply cannot overwrite this one.
        val flSubscriptionBeat = subscriptionMap["gameWiki/getProtocol"]
        RxUtils.disposeQuietly(flSubscriptionBeat)

        val interceptModelFlowable = BTApp.getInstances().httpServer
            .getWikiProtocol(setGetParams(paramMap))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

        val disposable = interceptModelFlowable.subscribe({ uriIdentifyResult ->
            subscriptionMap["gameWiki/getProtocol"] = null

            interceptLiveData.postValue(uriIdentifyResult)
        }, {

            subscriptionMap["gameWiki/getProtocol"] = null
            // On failure observers still receive a model, built with 1, an empty list and an error
            // text, instead of no update at all.
            interceptLiveData.postValue(InterceptModel(1, arrayListOf(), "获取拦截链接错误"))
            GGSMD.reportSignatureSaveClick(false)
        })

        subscriptionMap["gameWiki/getProtocol"] = disposable
    }

    /**
     * 获取解析地址
     */
    fun getUriIdentifyData(url: String, onError: ErrorMsgView<String>) {
        val paramMap = hashMapOf<String, Any>()
        paramMap["url"] = url

        val flSubscriptionBeat = subscriptionMap["/appapi/gameWiki/identifyUrl"]
        RxUtils.disposeQuietly(flSubscriptionBeat)

        val flowable = BTApp.getInstances().httpServer
            .identifyWikiUrl(setPostParams(paramMap))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

        val disposable = flowable.subscribe({ uriIdentifyResult ->
            subscriptionMap["/appapi/gameWiki/identifyUrl"] = null

            // Code is compared as the string "0"; any other value routes the server message to
            // onError, and setData is not called.
            if (uriIdentifyResult.code == "0") {
                setData(uriIdentifyResult)
            }else {
                onError.showErrorMsg(uriIdentifyResult.message)
            }

        }, {
            subscriptionMap["/appapi/gameWiki/identifyUrl"] = null

            // A transport error passes the throwable's message to onError, and that message may be
            // null.
            onError.showErrorMsg(it.message)

            GGSMD.reportSignatureSaveClick(false)
        })

        subscriptionMap["/appapi/gameWiki/identifyUrl"] = disposable
    }

}
