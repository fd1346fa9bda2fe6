/*
 * Loads the network emoji tabs and the emoji images of one tab, and sends a request to collect one
 * emoji. Results go out through LiveData and an event. Every request follows the same path. First,
 * any unfinished subscription stored in subscriptionMap under that request's endpoint key is
 * disposed. Then the GET params or POST body is built, and the httpServer observable is
 * subscribed. The key is cleared once a result or an error arrives. Each method has its own key,
 * so a repeated call cancels only its own earlier request.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.ErrorMsgView
import com.dalsalor.yiyuan.base.BaseResult
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.emoji.NetworkEmojiBean
import com.dalsalor.yiyuan.bean.chart.emoji.NetworkEmojiTabBean
import com.dalsalor.yiyuan.bean.classifyGame.SingleLiveEvent
import com.dalsalor.yiyuan.utils.AppLogUtil

class NetworkEmojiVM : BaseVM<BaseResult>() {

    /**
     * Used only as the log tag in the error callbacks.
     */
    private val tag = "----NetworkEmojiVM-----"

    val tabListLiveData = MutableLiveData<MutableList<NetworkEmojiTabBean>>()

    val emojiListLiveData = MutableLiveData<MutableList<NetworkEmojiBean>>()

    /**
     * Receives the whole collect response, success or failure, so observers must check the result
     * themselves.
     */
    val collectResultEvent = SingleLiveEvent<BaseDataModel<String>>()

    /**
     * 加载表情包的tab
     * */
    fun getTabList(onError: ErrorMsgView<String>?){
        val params = hashMapOf<String,Any>()


        val subscription =
            subscriptionMap["yunXinImApp/emojiTabList"]

        // Disposing the earlier request means only the latest tab load can still post to
        // tabListLiveData.
        if (subscription != null && !subscription.isDisposed) {
            subscription.dispose()
        }

        val listResultObservable =
            BTApp.getInstances().httpServer.getNetworkEmojiTabs(BasePresenter.buildGetParams(params))


        subscriptionMap["yunXinImApp/emojiTabList"] = listResultObservable.subscribe({ listModel ->
            subscriptionMap["yunXinImApp/emojiTabList"] = null

            if (listModel.isSuccess){
                // postValue works from any thread the callback runs on, and toMutableList copies
                // the list into the type the LiveData holds.
                tabListLiveData.postValue(listModel.dataList.toMutableList())
            }else{
                // A non-success response leaves tabListLiveData unchanged and only passes the
                // server message to onError.
                onError?.showErrorMsg(listModel.message)
            }

        }) {

            subscriptionMap["yunXinImApp/emojiTabList"] = null

            // onError may be null, and then this failure is recorded only by the log line below.
            onError?.showErrorMsg("发生错误$it")

            AppLogUtil.logError(tag, "错误 = ${it.message}")
        }
    }

    /**
     * 加载对应tabId 的表情包
     * @param tabId Tab的id
     * */
    fun getNetworkEmojiList(tabId :Int,onError: ErrorMsgView<String>? = null){
        val params = hashMapOf<String,Any>()
        // tabId goes into the GET query, and emojiListLiveData holds the list from the most recent
        // successful request, whichever tab it was for.
        params["tabId"] = tabId

        val subscription =
            subscriptionMap["yunXinImApp/emojiTabJoinImageList"]

        if (subscription != null && !subscription.isDisposed) {
            subscription.dispose()
        }

        val listResultObservable =
            BTApp.getInstances().httpServer.getNetworkEmojiList(BasePresenter.buildGetParams(params))


        subscriptionMap["yunXinImApp/emojiTabJoinImageList"] =
            listResultObservable.subscribe({ listModel ->
                subscriptionMap["yunXinImApp/emojiTabJoinImageList"] = null

                if (listModel.isSuccess){
                    // A successful result replaces the previous tab's emoji list as a whole.
                    emojiListLiveData.postValue(listModel.dataList.toMutableList())
                }else{
                    onError?.showErrorMsg(listModel.message)
                }

            }) {

                subscriptionMap["yunXinImApp/emojiTabJoinImageList"] = null

                onError?.showErrorMsg("发生错误$it")

                AppLogUtil.logError(tag, "错误 = ${it.message}")
            }

    }

    /**
     * 收藏表情包
     * */
    fun addEmojiToSelfEmoji(emojiId : Int, onError: ErrorMsgView<String>? = null){
        val params = hashMapOf<String,Any>()
        // Unlike the two loads, collecting sends emojiId in a POST body rather than as query
        // params.
        params["emojiId"] = emojiId

        val subscription =
            subscriptionMap["yunXinImApp/emojiCollect"]

        if (subscription != null && !subscription.isDisposed) {
            subscription.dispose()
        }

        val listResultObservable =
            BTApp.getInstances().httpServer.collectEmoji(BasePresenter.buildPostBody(params))


        subscriptionMap["yunXinImApp/emojiCollect"] =
            listResultObservable.subscribe({ listModel ->
                subscriptionMap["yunXinImApp/emojiCollect"] = null

                // There is no isSuccess check here, unlike in the two loads.
                collectResultEvent.postValue(listModel)

            }) {

                subscriptionMap["yunXinImApp/emojiCollect"] = null

                onError?.showErrorMsg("发生错误$it")

                AppLogUtil.logError(tag, "错误 = ${it.message}")
            }
    }
}
