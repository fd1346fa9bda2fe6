/*
 * Tracks each recommend banner slot through exposure, click and game-detail view, keyed by
 * business id, and reports each step to the server. A detail view is credited to a banner only
 * after that banner's click; otherwise it goes out through GameListPostHelper.post with no
 * business id.
 */
package com.dalsalor.yiyuan.main.helper

import android.annotation.SuppressLint
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.main.helper.PostAction.CLICK
import com.dalsalor.yiyuan.main.helper.PostAction.EXPOSURE
import com.dalsalor.yiyuan.main.helper.PostAction.GAME_VIEW

/**
 * 推荐页面轮播图上报帮助类
 */
object RecommendBannerPostHelper {

    private val postRecordMap = hashMapOf<Int, Pair<String, PostAction>>()

    /**
     * banner点击事件
     * @param businessId 业务id
     * @param gameId 游戏id
     */
    fun onBannerClick(businessId: Int, gameId: String) {
        // Clicks on slots with no recorded exposure are ignored; for recorded slots the click is
        // always posted, but the state moves to CLICK only for the exposed game.
        postRecordMap[businessId]?.let {

            if (it.first == gameId && it.second.type == EXPOSURE.type) {
                postRecordMap[businessId] = gameId to CLICK
            }

            postBanner(gameId, businessId, 0, CLICK.type)
        }
    }

    /**
     * 游戏详情
     */
    fun onGameDetailViewed(gameId: String) {
        // Takes the first CLICK entry in hash-map order, so a game clicked in two slots is
        // credited once, and after GAME_VIEW a repeat view takes the fallback path.
        val pair = postRecordMap.entries.find { it.value.first == gameId && it.value.second.type == CLICK.type }
        if (pair != null) {
            postRecordMap[pair.key] = gameId to GAME_VIEW
            postBanner(gameId, pair.key, 1, GAME_VIEW.type)
        } else {
            GameListPostHelper.post(setOf(gameId), 0, 1, PostAction.GAME_VIEW.type)
        }
    }

    /**
     * 清空上报记录
     */
    fun clear() {
        postRecordMap.clear()
    }

    @SuppressLint("CheckResult")
    private fun postBanner(gameId: String, businessId: Int, locationType: Int, eventType: Int) {
        val params = HashMap<String, Any>()
        params["gameId"] = gameId
        if (businessId != 0) {
            params["businessId"] = businessId
        }
        params["locationType"] = locationType
        params["eventType"] = eventType
        BTApp.getInstances().httpServer.reportHomeBannerRecommend(BasePresenter.buildPostBody(params))
            .subscribe({ }, { })
    }

    /**
     * 游戏banner曝光
     * @param businessId 业务id
     * @param gameId 游戏id
     */
    fun onBannerExposed(businessId: Int, gameId: String) {
        // Only the first exposure since the last clear is posted; later ones just reset the record
        // to EXPOSURE, even after a click.
        if (postRecordMap[businessId] == null) {
            postBanner(gameId, businessId, 0, PostAction.EXPOSURE.type)
        }
        postRecordMap[businessId] = gameId to PostAction.EXPOSURE
    }

}
