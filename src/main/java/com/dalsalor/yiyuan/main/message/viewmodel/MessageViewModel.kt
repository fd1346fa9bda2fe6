/*
 * Loads the paged message list, message details and deletions through BTApp's HTTP server, running
 * each request on the io scheduler and delivering results on the main thread. Every request is
 * stored in the inherited subscriptionMap under a key. Starting a call disposes a still-running
 * request under the same key, and the success handler clears that key again. Results reach the
 * screen through setData, detailLiveData, or callbacks on the calling fragment or activity.
 */
package com.dalsalor.yiyuan.main.message.viewmodel

import io.reactivex.schedulers.Schedulers
import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.message.MessageBean
import com.dalsalor.yiyuan.bean.message.MessageDetailBean
import com.dalsalor.yiyuan.main.message.fragment.MessageFragment
import com.dalsalor.yiyuan.utils.RxBus
import io.reactivex.android.schedulers.AndroidSchedulers

class MessageViewModel : BaseVM<MessageBean>() {
    /**
     * Sent as pageNo. Nothing in this class changes it, so callers set it before calling
     * getMessageList.
     */
    var page = 1
    private var pageSize = 10

    val detailLiveData = MutableLiveData<MessageDetailBean>()

    /**
     * Hands the detail to RxBus.util so other subscribers receive it. It does not touch
     * detailLiveData.
     */
    fun postDetail(bean: MessageDetailBean){
        RxBus.util.post(bean)
    }

    fun getMessageList(activity: MessageFragment) {
        val map = mapOf("pageNo" to page,"pageSize" to pageSize)

        // Only one list request runs at a time. A new call disposes an earlier one still in
        // flight, so the older response's callbacks no longer run.
        if (subscriptionMap["message/listv2"] != null && !subscriptionMap["message/listv2"]!!.isDisposed) {
            subscriptionMap["message/listv2"]!!.dispose()
        }
        val disposable = BTApp.instances.httpServer.getMessageListV2(setGetParams(map))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    // The key is cleared only on success. The error path leaves the finished
                    // subscription in the map.
                    subscriptionMap["message/listv2"] = null
                    if (it.code == 0) {
                        setData(it)
                    } else {
                        // A non-zero code shows the server's message and resets the fragment's
                        // load state, as a network failure does below.
                        activity.showErrorMsg(it.message)
                        activity.resetLoadState()
                    }
                },
                {
                    // Every failure, not only a timeout, shows this same fixed network message.
                    activity.showErrorMsg("服务器连接超时，请检查网络是否可用")
                    activity.resetLoadState()
                }
            )
        subscriptionMap["message/listv2"] = disposable
    }

    // type 1 posts the detail to detailLiveData, any other type hands it to the fragment
    fun loadMessageDetail(id: Int, activity: MessageFragment,type:Int) {
        val map = HashMap<String, Any>()
        map["id"] = id
        // Detail and activity-detail calls share the "message/remove" key, so starting either
        // one cancels the other if it is still running.
        if (subscriptionMap["message/remove"] != null && !subscriptionMap["message/remove"]!!.isDisposed) {
            subscriptionMap["message/remove"]!!.dispose()
        }
        val disposable = BTApp.instances.httpServer.getMessageDetail(setGetParams(map))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    subscriptionMap["message/remove"] = null
                    if (it.code == 0) {
                        if (type == 1){
                            detailLiveData.postValue(it)
                        } else {
                            activity.handleActionClick(it)
                        }
                    } else {
                        activity.showErrorMsg(it.message)
                    }
                },
                {
                    activity.showErrorMsg("服务器连接超时，请检查网络是否可用")
                }
            )
        subscriptionMap["message/remove"] = disposable
    }

    fun deleteMessage(message: MessageBean.Data.Page.Result,activity: MessageFragment){
        val map = HashMap<String,Any>()
        map["id"] = message.id
        // The key includes the message id. Deleting message 5 and message 7 runs both requests,
        // while deleting message 5 twice disposes the first request.
        val key = "message/remove/${message.id}"
        if (subscriptionMap[key] != null && !subscriptionMap[key]!!.isDisposed) {
            subscriptionMap[key]!!.dispose()
        }
        val disposable = BTApp.instances.httpServer.removeMessage(setGetParams(map))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    subscriptionMap[key] = null
                    if (it.code == 0){
                        // The fragment drops the item only after the server answers with code 0.
                        activity.removeMessage(message)
                    } else {
                        activity.showErrorMsg(it.message)
                    }
                },
                {
                    activity.showErrorMsg("服务器连接超时，请检查网络是否可用")
                }
            )
        subscriptionMap[key] = disposable
    }

    fun loadDetailForActivity(id:Int,activity: BaseActivity,type: Int){
        val map = HashMap<String,Any>()
        // Type 1 sends the value as id and type 2 sends it as messageId. Any other type adds no
        // identifier parameter to the map.
        when(type){
            1 -> map["id"] = id
            2 -> map["messageId"] = id
        }
        // Uses the same message/remove key as loadMessageDetail, so either call cancels the other.
        if (subscriptionMap["message/remove"] != null && !subscriptionMap["message/remove"]!!.isDisposed) {
            subscriptionMap["message/remove"]!!.dispose()
        }
        val disposable = BTApp.instances.httpServer.getMessageDetail(setGetParams(map))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    subscriptionMap["message/remove"] = null
                    if (it.code == 0) {
                        // Unlike loadMessageDetail, a successful response always goes to
                        // detailLiveData whatever the type.
                        detailLiveData.postValue(it)
                    } else {
                        activity.showErrorMsg(it.message)
                    }
                },
                {
                    activity.showErrorMsg("服务器连接超时，请检查网络是否可用")
                }
            )
        subscriptionMap["message/remove"] = disposable
    }
}
