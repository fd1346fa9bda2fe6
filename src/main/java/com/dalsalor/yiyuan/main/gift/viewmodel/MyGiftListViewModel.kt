/*
 * Backs a paged list of the user's gift records: it loads pages, marks a record's copy status and
 * moves a record to the recycle list. Each request is stored in subscriptionMap under its own key,
 * and the previous disposable for that key is disposed before a new call, so only the latest
 * request per key stays active. Loaded pages go through setData, updated record ids go to
 * copyStatus, and delete outcomes and copy-status failures go to result.
 */
package com.dalsalor.yiyuan.main.gift.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.gift.MyGiftBean
import com.dalsalor.yiyuan.utils.RxUtils
import io.reactivex.disposables.Disposable
import app.util3.ToastUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import com.dalsalor.yiyuan.utils.AppLogUtil

class MyGiftListViewModel: BaseVM<PageData<MyGiftBean>>() {

    /**
     * Shared by deleteGift and updateCopyStatus: a success carries the position passed to
     * deleteGift, and a failure carries the error message.
     */
    val result: MutableLiveData<BaseDataModel<Int>> = MutableLiveData()
    /**
     * Emits the giftRecordId whose copy status the server call finished for.
     */
    val copyStatus: MutableLiveData<Int> = MutableLiveData()

    /**
     * 更新礼包拷贝状态
     */
    fun updateCopyStatus(giftRecordId: Int) {
        val map = hashMapOf<String, Any>(
            "giftRecordId" to giftRecordId,
        )
        val key = "gift/updateGiftRecordCopyStatus"
        val subscription = subscriptionMap[key]

        // Disposing the earlier call under the same key means repeated calls leave only the last
        // request running.
        RxUtils.disposeQuietly(subscription)

        BTApp.getInstances().httpServer.updateGiftRecordCopyStatus(setPostParams(map))
            .subscribe(
                {
                    subscriptionMap[key] = null
                    AppLogUtil.logDebug("MyGiftListViewModel", "updateCopyStatus: ${it.message}")
                    // Posted for any response that arrives, without checking a success flag as
                    // deleteGift does.
                    copyStatus.postValue(giftRecordId)
                },
                {
                    subscriptionMap[key] = null
                    result.postValue(BaseDataModel.onFail(it.message))
                }
            )
            .also { subscriptionMap[key] = it }
    }

    fun getGiftData(pageNo: Int, recycleStatus: Int) {
        val map = HashMap<String, Any>()
        map["recycleStatus"] = recycleStatus
        map["pageNo"] = pageNo
        // Every page asks for 30 records.
        map["pageSize"] = 30

        val key = "gift/list"
        val subscription: Disposable? = subscriptionMap[key]
        val rxUtils = RxUtils

        rxUtils.disposeQuietly(subscription)
        // The result is moved to the main thread before setData runs.
        BTApp.getInstances().httpServer.getMyGiftList(setGetParams(map)).compose(rxUtils.transformPageModel()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { data ->
                    subscriptionMap[key] = null
                    setData(data)

                },
                { throwable ->
                    throwable.message?.let { ToastUtil.showAsync(it) }
                },
            ).also { subscriptionMap[key] = it }
    }
    fun deleteGift(giftRecordId: Int, position: Int) {
        val map = hashMapOf<String, Any>(
            "giftRecordId" to giftRecordId,
        )
        val key = "gift/putrecycle"
        val subscription = subscriptionMap[key]

        RxUtils.disposeQuietly(subscription)

        BTApp.getInstances().httpServer.putGiftRecycle(setPostParams(map))
            .subscribe(
                {
                    subscriptionMap[key] = null
                    // A response that arrives but reports failure still posts onFail with the
                    // server's message.
                    if (it.isSuccess) {
                        result.postValue(BaseDataModel.onSuccess(position))
                    } else {
                        result.postValue(BaseDataModel.onFail(it.message))
                    }
                },
                {
                    subscriptionMap[key] = null
                    result.postValue(BaseDataModel.onFail(it.message))
                }
            )
            .also { subscriptionMap[key] = it }

    }
}
