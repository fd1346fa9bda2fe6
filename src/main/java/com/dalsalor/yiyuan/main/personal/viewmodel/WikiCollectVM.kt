/*
 * Reads the collect feature switch, checks whether a wiki entry is collected, collects or
 * uncollects it, and reports a detail view. Each request disposes the earlier Disposable stored
 * under its endpoint key in subscriptionMap, subscribes, and nulls that key when finished. It then
 * stores the new Disposable. The switch state goes to collectStatus, the check result to
 * searchResult, and the toggle result to the inherited setData. The view report is only logged.
 * The failure paths of the first three requests still post a value: false, or a result with code
 * 1.
 */
package com.dalsalor.yiyuan.main.personal.viewmodel

import androidx.lifecycle.MutableLiveData
import app.report.CrashReporter
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.BaseResult
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.wiki.WikiSearchBean
import com.dalsalor.yiyuan.utils.AppLogUtil
import com.dalsalor.yiyuan.utils.RxUtils
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class WikiCollectVM : BaseVM<BaseResult>() {

    private val tag = "----WikiCollectVM----"

    // 查询结果回调的livedata
    val searchResult = MutableLiveData<WikiSearchBean>()

    // 收藏功能状态的livedata
    val collectStatus = MutableLiveData<Boolean>()

    /**
     * 获取收藏功能的开关状态
     */
    fun getCollectStates() {
        val map = hashMapOf<String, Any>()
        // Selects the switchConfig group. The entry with type 3 in its data decides the collect
        // switch.
        map["code"] = "switchConfig"

        val subscription = subscriptionMap["setting/getByCode"]
        if (subscription != null && !subscription.isDisposed) {
            subscription.dispose()
        }

        val dataModel = BTApp.getInstances().httpServer.getChoiceConfigs(BasePresenter.buildGetParams(map))

        // No observeOn or subscribeOn is applied here, unlike the other requests, so the callbacks
        // run on whatever thread the call emits on. postValue below can be called from any thread.
        val disposable = dataModel.subscribe({ model ->
            subscriptionMap["setting/getByCode"] = null

            if (model.code == 0) {
                // Each type-3 entry posts status == 1, so with several entries the last one wins.
                // If no entry has type 3, nothing is posted and collectStatus keeps its old value.
                model.data.forEach { choiceConfigBean ->
                    if (choiceConfigBean.type == 3) {
                        collectStatus.postValue(choiceConfigBean.status == 1)
                    }
                }
            } else {
                // A non-zero code, like any error at 141, is treated as the switch being off.
                collectStatus.postValue(false)
            }

        }, {
            subscriptionMap["setting/getByCode"] = null

            collectStatus.postValue(false)

            CrashReporter.reportCaughtException(it)
        })

        subscriptionMap["setting/getByCode"] = disposable
    }


    /**
     * 请求接口，设置是否收藏状态
     */
    fun searchWikiCollection(collectId: String) {
        val paramMap = hashMapOf<String, Any?>()
        paramMap["collectId"] = collectId

        val flSubscriptionBeat = subscriptionMap["gameWiki/checkCollect"]
        RxUtils.disposeQuietly(flSubscriptionBeat)

        val interceptModelFlowable = BTApp.getInstances().httpServer
            .checkWikiCollect(setGetParams(paramMap))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())


        val disposable = interceptModelFlowable.subscribe({ wikiSearchBean ->
            subscriptionMap["gameWiki/checkCollect"] = null

            searchResult.postValue(wikiSearchBean)
        }, {
            subscriptionMap["gameWiki/checkCollect"] = null

            // Synthetic failure result: code 1, a retry message and collectStatus 0, posted in
            // place of a server reply.
            val searchBean = WikiSearchBean()
            searchBean.code = 1
            searchBean.message = "请求接口异常,请重试~"
            searchBean.collectStatus = 0
            searchResult.postValue(searchBean)

            GGSMD.reportSignatureSaveClick(false)
        })

        subscriptionMap["gameWiki/checkCollect"] = disposable
    }

    /**
     * 收藏或取消收藏
     */
    fun collectOrCancelWiki(collectId: String, type: Int) {

        val paramMap = hashMapOf<String, Any?>()
        paramMap["collectId"] = collectId
        // type is sent exactly as the caller gives it. Nothing here checks its range.
        paramMap["type"] = type

        val flSubscriptionBeat = subscriptionMap["gameWiki/wikiUserCollect"]
        RxUtils.disposeQuietly(flSubscriptionBeat)

        val flowable = BTApp.getInstances().httpServer
            .collectWikiUser(setPostParams(paramMap))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

        val disposable = flowable.subscribe({ result ->
            subscriptionMap["gameWiki/wikiUserCollect"] = null

            setData(result)
        }, {
            subscriptionMap["gameWiki/wikiUserCollect"] = null

            // A failure becomes a BaseResult with code 1, so setData observers get the same shape
            // as a server refusal.
            val baseResult = BaseResult()
            baseResult.code = 1
            baseResult.message = "请求接口异常,请重试~"

            setData(baseResult)

            GGSMD.reportSignatureSaveClick(false)
        })

        subscriptionMap["gameWiki/wikiUserCollect"] = disposable

    }


    /**
     * 上报查看百科详情，结果只打日志
     */
    fun lookWikiDetail(linkId: String) {
        val paramMap = hashMapOf<String, Any>()
        // Sends addType "1" with the link id as targetId.
        paramMap["addType"] = "1"
        paramMap["targetId"] = linkId

        val flSubscriptionBeat = subscriptionMap["memberTitleLevel/addScore"]
        RxUtils.disposeQuietly(flSubscriptionBeat)

        val flowable = BTApp.getInstances().httpServer
            .addMemberTitleScore(setPostParams(paramMap))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

        // Neither branch touches any LiveData, so callers get no feedback from this report.
        val disposable = flowable.subscribe({
            subscriptionMap["memberTitleLevel/addScore"] = null

            // Success only logs the returned code and message, at error level under tag.
            AppLogUtil.logError(tag, "code = ${it.code}, msg = ${it.message}")
        }, {
            subscriptionMap["memberTitleLevel/addScore"] = null

            AppLogUtil.logError(tag, "上报异常,error=${it.message}")
        })

        subscriptionMap["memberTitleLevel/addScore"] = disposable

    }

}
