/*
 * Loads the comment guide list for one game and publishes both the list and whether its hint
 * should show.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter

internal suspend fun GameInfoVM.loadCommentGuideBody(gameId: Int) {
    val mapWith = BasePresenter.setGetParams(mutableMapOf<String, Any>("gameId" to gameId))
    val res = BTApp.instances.httpServerKt.getAppCommentGuideList(mapWith)
    val list = res.data
    getCommentGuideListLiveData().value = list
    // The hint is visible only when the list is non-null and non-empty; setting value needs the
    // main thread.
    getCommentGuideHintVisibleLiveData().value = !(list.isNullOrEmpty())
}
