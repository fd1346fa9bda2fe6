package com.dalsalor.yiyuan.main.home.viewmodel

import android.util.Log
import androidx.collection.ArrayMap
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.MyInterestCircleBean
import com.dalsalor.yiyuan.enums.ChatGroupPromptType
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.nim.session.GroupSessionManager
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class MyViewModel : BaseGameViewModel() {

    /**
     * 刷新
     */
    fun refresh(myGame: Boolean, myCircle: Boolean, recommendGame: Boolean, recommendCircle: Boolean) {
        launch {
            val myGameDeferred = async {
                getMyGame(myGame, recommendGame)
            }

            val myCircleDeferred = async {
                getMyCircleList(myCircle, recommendCircle)
            }

            myGameDeferred.await()
            myCircleDeferred.await()
            isRefresh.value = true
        }
    }

    /**
     * 获取我的游戏
     */
    private suspend fun getMyGame(myGame: Boolean, recommendGame: Boolean) {
        coroutineScope {
            val map1 = BasePresenter.buildGetParams(ArrayMap<String, Any>())
            val dataModel =  BTApp.getInstances().httpServerKt.getUserCenterGameList(map1)
            val userCenterGameBean = dataModel.takeIf { it.isSuccess }?.data ?: return@coroutineScope
            if (myGame) {
                myGameLiveData.value = userCenterGameBean.myGameList
            }
            if (recommendGame) {
                recommendGameLiveData.value = userCenterGameBean.recommendGameList
            }
        }
    }

    /**
     * 获取我的圈
     */
    private suspend fun getMyCircleList(myCircle: Boolean, recommendCircle: Boolean) {
        coroutineScope {
            if (!myCircle) {
                if (recommendCircle) {
                    getRecommendCircleListSuspend()
                }
                return@coroutineScope
            }

            NimManager.getInstance().waitNimDataSyncCompleted()
            Log.d(TAG, "waitNimDataSyncCompleted结束")

            val params = BasePresenter.buildGetParams(
                mapOf(
                    "fromType" to 1
                )
            )

            val dataModelDeferred = async { BTApp.getInstances().httpServerKt.getMyInterestCircles(params) }
            val id2RecentContactDeferred = async { GroupSessionManager.default.getRecentSessionMap() }

            val dataModel =  dataModelDeferred.await()
            if (dataModel.isFail) {
                return@coroutineScope
            }
            val id2RecentContact = id2RecentContactDeferred.await()
            Log.d(TAG, "得到最新会话${id2RecentContact.map { it.value.contactId }}")
            // 得到我的圈列表
            val data = dataModel.data
            val list =  data.subList(0, data.size.coerceAtMost(3))
            Log.d(TAG, "得到群聊列表${list.map { it.circleTid }}")

            if (recommendCircle) {
                if (list.size < 3) {
                    launch {
                        loadMoreRecommendCircles()
                    }
                } else {
                    recommendCircleList.value = emptyList()
                }
            }
            list.forEach { myInterestCircleBean ->
                val recentContact = id2RecentContact[myInterestCircleBean.circleTid] ?: return@forEach
                val validMessageDeferred = async { recentContact.getValidMessage() }

                val useInfoDeferred = async { validMessageDeferred.loadUserInfo() }
                val messageDeferred = async { validMessageDeferred.loadMessage() }
                val messagePrefixDeferred = async { loadMessagePrefix(recentContact) }

                val bubble = recentContact.unreadCount.toInt().let {
                    if (it > 0) MyInterestCircleBean.Bubble(
                        ChatGroupPromptType.UNREAD,
                        if (it > 99) "99+" else it.toString()
                    )
                    else MyInterestCircleBean.Bubble(ChatGroupPromptType.NONE)
                }

                myInterestCircleBean.message = messageDeferred.await()
                myInterestCircleBean.messagePreFix = messagePrefixDeferred.await()
                myInterestCircleBean.fromUserInfo = useInfoDeferred.await()
                myInterestCircleBean.bubble = bubble
                myInterestCircleBean.recentContact = recentContact
            }
            myCircleList.value = list.sortedWith(circleComparator(id2RecentContact))
        }
    }
}
