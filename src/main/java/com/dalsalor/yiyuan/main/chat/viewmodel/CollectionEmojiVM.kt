/*
 * Runs the network calls behind the collected-emoji feature: listing, adding one from an image
 * URL, pinning, deleting and uploading images. Each request method follows one pattern. It looks
 * up its endpoint path in the inherited subscriptionMap, disposes any request still stored under
 * that key, then subscribes to the matching httpServer call and stores the new disposable under
 * the same key. On success the entry is set to null and the response is posted to that request's
 * own LiveData. On error, most methods post a failure model carrying the throwable's message. The
 * LiveData fields can be read directly inside the module or through the getters, which return the
 * same objects.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import io.reactivex.android.schedulers.AndroidSchedulers
import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.BaseResult
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.emoji.CollectEmojiBean
import com.dalsalor.yiyuan.utils.AppLogUtil
import com.dalsalor.yiyuan.utils.RxUtils

class CollectionEmojiVM : BaseVM<BaseResult>() {

    /**
     * Used only as the log tag in the error callbacks.
     */
    private val tag = "----CollectionEmojiVM----"

    internal val collectListData = MutableLiveData<BaseDataListModel<CollectEmojiBean>>()

    internal val addEmojiData = MutableLiveData<BaseDataModel<CollectEmojiBean>>()

    /**
     * Created on first access, whether through the field or through getUploadImgData.
     */
    internal val uploadImgData by lazy { MutableLiveData<BaseDataListModel<String>>() }

    internal val emojiTopData = MutableLiveData<BaseDataModel<String>>()

    internal val deleteEmojiData = MutableLiveData<BaseDataModel<String>>()

    fun getEmojiTopData(): MutableLiveData<BaseDataModel<String>> {
        return emojiTopData
    }

    /**
     * 表情收藏列表
     */
    fun getCollectionEmojiList() {
        // An empty map, so this request sets no query parameters of its own.
        val params: HashMap<String, Any> = HashMap()
        val httpKey = "yunXinImApp/emojiCollectList"
        // Disposing the older subscription first means a repeat call while one is pending drops
        // the earlier one. Only the latest response then reaches collectListData.
        val disposable = subscriptionMap[httpKey]
        RxUtils.disposeQuietly(disposable)

        subscriptionMap[httpKey] = BTApp.getInstances().httpServer.getCollectEmojiList(
            BasePresenter.buildGetParams(params)
        ).subscribe({
            // Clearing the entry marks the request as finished, so the next call finds nothing to
            // dispose.
            subscriptionMap[httpKey] = null
            getCollectListData().postValue(it)
        }, {
            subscriptionMap[httpKey] = null
            // Observers get a failure model instead of no value, with the message appended to a
            // fixed prefix.
            getCollectListData().postValue(BaseDataListModel.onFail("发生错误${it.message}"))

            AppLogUtil.logError(tag, "错误 = ${it.message}")
        })
    }

    fun getAddEmojiData(): MutableLiveData<BaseDataModel<CollectEmojiBean>> {
        return addEmojiData
    }

    /**
     * 上传图片返回的数据
     */
    fun getUploadImgData(): MutableLiveData<BaseDataListModel<String>> {
        return uploadImgData
    }

    /**
     * 添加表情
     */
    fun imageChangeToEmoji(picUrl: String) {
        val params: MutableMap<String, Any> = HashMap()
        // The image URL goes in the POST body under picUrl.
        params["picUrl"] = picUrl
        val httpKey = "yunXinImApp/emojiAdd"
        val disposable = subscriptionMap[httpKey]
        RxUtils.disposeQuietly(disposable)

        subscriptionMap[httpKey] = BTApp.getInstances().httpServer.addEmoji(
            BasePresenter.buildPostBody(
                params
            )
        ).subscribe({
            subscriptionMap[httpKey] = null
            getAddEmojiData().postValue(it)
        }, {
            subscriptionMap[httpKey] = null
            getAddEmojiData().postValue(BaseDataModel.onFail("发生错误${it.message}"))

            AppLogUtil.logError(tag, "错误 = ${it.message}")
        })
    }

    /**
     * 置顶表情
     */
    fun emojiToTop(collectIds: ArrayList<Int>) {
        val params: MutableMap<String, Any> = HashMap()
        // The whole id list is sent under one key, so several collected emojis can be pinned in
        // one call.
        params["collectIds"] = collectIds
        val httpKey = "yunXinImApp/emojiTop"
        val disposable = subscriptionMap[httpKey]
        RxUtils.disposeQuietly(disposable)

        subscriptionMap[httpKey] = BTApp.getInstances().httpServer.topEmoji(
            BasePresenter.buildPostBody(params)
        ).subscribe({
            subscriptionMap[httpKey] = null
            getEmojiTopData().postValue(it)
        }, {
            subscriptionMap[httpKey] = null
            getEmojiTopData().postValue(BaseDataModel.onFail("发生错误${it.message}"))

            AppLogUtil.logError(tag, "错误 = ${it.message}")
        })
    }

    /**
     * 删除表情
     */
    fun deleteEmoji(idList: ArrayList<Int>) {
        val params: MutableMap<String, Any> = HashMap()
        // This uses the same collectIds key as emojiToTop, so both endpoints receive a list of
        // collection ids.
        params["collectIds"] = idList

        val httpKey = "yunXinImApp/emojiDel"
        val disposable = subscriptionMap[httpKey]
        RxUtils.disposeQuietly(disposable)

        subscriptionMap[httpKey] = BTApp.getInstances().httpServer.deleteEmoji(
            BasePresenter.buildPostBody(
                params
            )
        ).subscribe({
            subscriptionMap[httpKey] = null
            getDeleteEmojiData().postValue(it)
        }, {
            subscriptionMap[httpKey] = null
            getDeleteEmojiData().postValue(BaseDataModel.onFail("发生错误${it.message}"))

            AppLogUtil.logError(tag, "错误 = ${it.message}")
        })
    }

    fun getDeleteEmojiData(): MutableLiveData<BaseDataModel<String>> {
        return deleteEmojiData
    }

    /**
     * 上传图片
     */
    fun uploadImg(urls: List<String>) {
        val httpKey = "upload/uploadImgForBusiness"
        val disposable = subscriptionMap[httpKey]
        RxUtils.disposeQuietly(disposable)
        // Unlike the other requests, this chain sets its own threads. The upload subscribes on the
        // IO scheduler, and results are observed on the main thread.
        subscriptionMap[httpKey] = (BTApp.getInstances().httpServer.uploadBusinessImage(
            BasePresenter.buildFileBody(
                urls,
                3
            )
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe({ baseModel ->
                subscriptionMap[httpKey] = null
                // postValue is used here even though the callback already runs on the main thread.
                getUploadImgData().postValue(baseModel)
            }, { e ->
                getUploadImgData().postValue(BaseDataListModel.onFail(e.message))
            }))
    }

    fun getCollectListData(): MutableLiveData<BaseDataListModel<CollectEmojiBean>> {
        return collectListData
    }
}
