/*
 * Loads data for a home recommendation screen and publishes it to LiveData fields that the screen
 * observes. Each load method first disposes any request still running under its own key in
 * subscriptionMap, then calls BTApp's httpServer and sets that key back to null when the request
 * finishes. On success the response goes to the matching LiveData; on failure an empty bean with
 * code -1 is published and the throwable goes to CrashReporter. Most calls deliver on the main
 * thread and set values directly, while checkGuideStatus and reserveGame use postValue.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import androidx.lifecycle.MutableLiveData
import app.report.CrashReporter
import app.util3.AppConfig as AppPrefs
import io.reactivex.schedulers.Schedulers
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.ErrorMsgView
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.SubscribeGameResultBean
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.classifyGame.SingleLiveEvent
import com.dalsalor.yiyuan.bean.details.GameTopicBean
import com.dalsalor.yiyuan.bean.details.RecomTopResult
import com.dalsalor.yiyuan.bean.main.MessageRedPointBean
import com.dalsalor.yiyuan.bean.main.RankListBean
import com.dalsalor.yiyuan.bean.main.RankTagBean
import com.dalsalor.yiyuan.main.home.helper.NavigatorHelper
import com.dalsalor.yiyuan.manager.DiscountGameManager
import io.reactivex.android.schedulers.AndroidSchedulers

class RecommendVM : BaseVM<BaseDataModel<MessageRedPointBean>>() {
    companion object {
        /**
         * Each constant is a key into subscriptionMap for one kind of request, so a repeat call of
         * the same kind cancels the earlier one.
         */
        private const val KEY_GET_TEMPLATES = "home/getTemplates"
        private const val KEY_GET_APP_SUBJECT_REL_BY_ID = "subjectfront/newgetappsubjectrelbyid"
        private const val KEY_SETTING_GET_BY_GUIDE_CODE = "setting/getByCode"
        private const val KEY_RESERVE_GAME = "game/reserve"
        private const val KEY_RANK_TAG_LIST = "rankinglist/tag/list"
        private const val KEY_GET_RANK_LIST = "rankinglist/tag/gamepage"
    }

    val recomTop = MutableLiveData<RecomTopResult>()
    val rankTag = MutableLiveData<RankTagBean>()
    val rankList: MutableLiveData<RankListBean> = SingleLiveEvent()
    val gameTopic = MutableLiveData<GameTopicBean>()
    val guideShown = MutableLiveData<Boolean>()
    /**
     * Lazy creation means the LiveData is built on first access, and reserveResult returns that
     * same cached instance every time, so observers and reserveGame share it.
     */
    private val reserveGameResult = lazy { MutableLiveData<SubscribeGameResultBean>() }
    val reserveResult get() = reserveGameResult.value

    /**
     * This value is sent as pageSize with every loadRankList request.
     */
    var pageSize = 10

    /**
     * loadTopic sets this to false when a topic request starts and will not start another request
     * while it is false.
     */
    var topicIdle = true

    fun loadTemplates() {
        val params = HashMap<String, Any>()
        // If the previous template request is still running, it is disposed so that its result
        // cannot overwrite the newer one.
        subscriptionMap[KEY_GET_TEMPLATES]?.apply {
            if (!isDisposed) dispose()
        }
        subscriptionMap[KEY_GET_TEMPLATES] = BTApp.getInstances().httpServer.getHomeTemplates(BasePresenter.buildGetParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // Setting the entry back to null marks that no template request is running.
                    subscriptionMap[KEY_GET_TEMPLATES] = null
                    // When the discount entrance should be hidden, only templates with linkType
                    // "0" are kept. For example, linkTypes "0","3","0" become two items. A null
                    // templateList is left as it is.
                    if (DiscountGameManager.shouldDismissEntrance()){
                        it.templateList?.removeAll { item: RecomTopResult.TemplateListBean ->  item.linkType != "0"}
                    }
                    recomTop.value = it

                    if (AppPrefs.enableTracking) {
                        NavigatorHelper.getInstance()
                            .postRecomTopResult(it)

                        AppPrefs.enableTracking = false  // 只处理第一次获取的列表
                    }
                }, {
                    // The flag is not cleared on failure, so an empty result is forwarded now and
                    // a later successful load is still forwarded.
                    if (AppPrefs.enableTracking) {
                        NavigatorHelper.getInstance()
                            .postRecomTopResult(RecomTopResult())
                    }
                    subscriptionMap[KEY_GET_TEMPLATES] = null
                    // Observers tell failure from success by code -1 on this placeholder bean.
                    recomTop.value = RecomTopResult().apply {
                        code = -1
                    }
                    CrashReporter.reportCaught(it)
                })
    }

    /**
     * 按专题id获取专题的游戏信息
     * @param subjectId 专题id
     */
    fun loadTopic(subjectId: String) {
        // While a request is in progress, the current value is emitted again with code -2 so
        // observers can see the call was rejected. If gameTopic has no value yet, nothing is
        // emitted.
        if (!topicIdle) {
            gameTopic.value?.let {
                it.code = -2
                // Assigning the same object again makes LiveData notify its observers even though
                // nothing else changed.
                gameTopic.value = gameTopic.value
            }

            return
        }

        topicIdle = false

        val params = HashMap<String, Any>()
        params["subjectid"] = subjectId
        subscriptionMap[KEY_GET_APP_SUBJECT_REL_BY_ID]?.apply {
            if (!isDisposed) dispose()
        }
        subscriptionMap[KEY_GET_APP_SUBJECT_REL_BY_ID] = BTApp.getInstances().httpServer.getSubjectRelatedById(setGetParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    subscriptionMap[KEY_GET_APP_SUBJECT_REL_BY_ID] = null
                    gameTopic.value = it
                }, {
                    gameTopic.value = GameTopicBean().apply {
                        code = -1
                    }
                    CrashReporter.reportCaught(it)
                })
    }

    fun checkGuideStatus() {
        val params = HashMap<String, Any?>().apply {
            put("code", "switchConfig")
        }
        subscriptionMap[KEY_SETTING_GET_BY_GUIDE_CODE]?.run {
            if (!isDisposed) {
                dispose()
            }
        }
        // No schedulers are set here, so the callbacks run on whatever thread the call emits on.
        // postValue hands each value to the main thread.
        subscriptionMap[KEY_SETTING_GET_BY_GUIDE_CODE] = BTApp.getInstances().httpServer.getChoiceConfigs(BasePresenter.buildGetParams(params))
            .subscribe({ bean ->
                subscriptionMap[KEY_SETTING_GET_BY_GUIDE_CODE] = null
                if (bean.code == 0) {
                    // Only the first config with type 10 decides the result, and status 1 means
                    // true. If code is 0 but no type-10 entry exists, guideShown is not updated.
                    for (configBean in bean.data) {
                        if (configBean.type == 10) {
                            guideShown.postValue(configBean.status == 1)
                            break
                        }
                    }
                } else {
                    guideShown.postValue(false)
                }
            }, {
                subscriptionMap[KEY_SETTING_GET_BY_GUIDE_CODE] = null
                guideShown.postValue(false)
                CrashReporter.reportCaught(it)
            })
    }

    fun reserveGame(view: ErrorMsgView<String>?, gameId: Int, pos: Int) {
        val params = HashMap<String, Any?>().apply {
            put("gameId", gameId)
        }

        subscriptionMap[KEY_RESERVE_GAME]?.apply {
            if (!isDisposed) dispose()
        }

        subscriptionMap[KEY_RESERVE_GAME] = BTApp.getInstances().httpServer
            .reserveGame(BasePresenter.buildGetParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                // The response is destructured by component order into code, message and
                // subscribebagId.
                val (code, msg, subscribebagId) = it
                subscriptionMap[KEY_RESERVE_GAME] = null
                if (code == 0) {
                    // gameId and pos travel with the result so the observer can find the list item
                    // that was reserved.
                    reserveResult.postValue(SubscribeGameResultBean(gameId, subscribebagId, pos))
                } else {
                    view?.showErrorMsg(msg)
                }
            }, {
                subscriptionMap[KEY_RESERVE_GAME] = null
                // The error text is built by joining a fixed prefix with the throwable's toString.
                view?.showErrorMsg("发生错误" + it)
                CrashReporter.reportCaught(it)
            })
    }

    fun loadRankTags(templateId: String?) {
        subscriptionMap[KEY_RANK_TAG_LIST]?.apply {
            if (isDisposed.not()) dispose()
        }

        val params = HashMap<String, Any>().apply {
            // The templateId parameter is sent only when the caller gives one.
            templateId?.let {
                put("templateId", it)
            }
        }
        subscriptionMap[KEY_RANK_TAG_LIST] = BTApp.getInstances().httpServer.getRankingTagList(BasePresenter.buildGetParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                subscriptionMap[KEY_RANK_TAG_LIST] = null
                rankTag.value = it
            }, {
                subscriptionMap[KEY_RANK_TAG_LIST] = null
                rankTag.value = RankTagBean().apply {
                    code = -1
                }
                CrashReporter.reportCaught(it)
            })
    }

    fun loadRankList(tagId: Int, pageNo: Int) {
        // A new page request cancels one still in flight, so during fast paging only the last
        // requested page is delivered.
        subscriptionMap[KEY_GET_RANK_LIST]?.apply {
            if (isDisposed.not()) dispose()
        }

        val params = HashMap<String, Any>().apply {
            put("tagId", tagId)
            put("pageNo", pageNo)
            put("pageSize", pageSize)
        }
        subscriptionMap[KEY_GET_RANK_LIST] = BTApp.getInstances().httpServer.getRankingTagGamePage(setGetParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                subscriptionMap[KEY_GET_RANK_LIST] = null
                // rankList is a SingleLiveEvent, unlike the other fields here, which are plain
                // MutableLiveData.
                rankList.value = it
            }, {
                subscriptionMap[KEY_GET_RANK_LIST] = null
                rankList.value = RankListBean().apply {
                    code = -1
                }
                CrashReporter.reportCaught(it)
            })
    }
}
