/*
 * Reports game list events to the server: exposures are de-duplicated per business id against ids
 * already sent, while clicks go straight out. Every path ends in post, which sends one request and
 * ignores both its success and error results.
 */
package com.dalsalor.yiyuan.main.helper

import android.annotation.SuppressLint
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter

/**
 * 游戏列表上报帮助类
 */
object GameListPostHelper {

    /**
     * Per business id, the list type of the last exposure and every game id already reported for
     * it; the id set only grows.
     */
    private val exposureMap = hashMapOf<Int, Pair<GameListType, Set<String>>>()

    /**
     * 上报游戏列表曝光
     * @param businessId 业务id
     * @param type 游戏列表类型
     * @param locationType 点击位置
     * @param gameIdList 游戏id集合
     */
    fun postExposure(businessId: Int, type: GameListType, locationType: Int, gameIdList: Set<String>) {
        val pair = exposureMap[businessId]
        if (pair == null) {
            post(gameIdList, businessId, locationType, PostAction.EXPOSURE.type)
            exposureMap[businessId] = type to gameIdList
        } else {
            val exposureIds = pair.second
            // Example: ids {1,2} were sent for business 5, so a new call with {2,3} posts only {3}
            // and stores {1,2,3}.
            val list = gameIdList.filter { !exposureIds.contains(it) }
            if (list.isNotEmpty()) {
                post(list.toSet(), businessId, locationType, PostAction.EXPOSURE.type)
                exposureMap[businessId] = type to exposureIds + list
            }
        }
    }

    /**
     * 上报游戏按钮点击
     */
    fun postGameButtonClick(gameId: String) {
        post(setOf(gameId), 0, 1, PostAction.GAME_BUTTON_CLICK.type)
    }

    /**
     * 上报点击事件
     * @param type 游戏列表类型
     */
    fun postClick(type: GameListType, gameId: String) {
        post(setOf(gameId), 0, type.type, PostAction.CLICK.type)
    }

    @SuppressLint("CheckResult")
    fun post(gameIdList: Set<String>, businessId: Int, locationType: Int, eventType: Int) {
        val params = HashMap<String, Any>()
        // Ids must be numeric strings; toInt throws NumberFormatException before any request is
        // made.
        params["gameIdList"] = gameIdList.map { it.toInt() }
        // A zero business id means none, so the key is left out.
        if (businessId != 0) {
            params["businessId"] = businessId
        }
        params["locationType"] = locationType
        params["eventType"] = eventType
        BTApp.getInstances().httpServer.reportHomeBannerRecommend(BasePresenter.buildPostBody(params))
            .subscribe({ }, { })
    }

    enum class GameListType(val type: Int) {
        /**
         * 分类精选
         */
        CLASSIFY_CHOICE(2),

        /**
         * 游戏列表
         */
        GAME_LIST(3);
    }

}
