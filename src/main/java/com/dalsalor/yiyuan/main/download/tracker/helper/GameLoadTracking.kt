/*
 * Reports the new_gameload_game_view event for game cards, either sent at once through GGSMD or
 * registered on a View as a GrowingIO impression mark, with both paths building the payload
 * through TrackData.buildGameJson. withScreenInfo copies the current stack template's id and name
 * from TrackStackHelper, so these stay null until TrackStackHelper.setStackTemplate has run.
 */
package com.dalsalor.yiyuan.main.download.tracker.helper

import android.view.View
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.growingio.android.sdk.collection.ImpressionMark

// region: 基础扩展函数
/**
 * 为TrackData添加屏幕相关信息
 */
fun TrackData.withScreenInfo(): TrackData {
    stackTemplate = TrackStackHelper.getCurrentStackTemplate()?.id
    existStackTemplate = TrackStackHelper.getCurrentStackTemplate()?.name
    return this
}

fun reportGameExpose(
    data: TrackData,
    gameId: String?,
    gameName: String?,
    cardType: String?
) {
    GGSMD.sendTrackEvent(
        "new_gameload_game_view",
        data.buildGameJson(gameId, gameName, cardType),
        "新游戏下载安装-游戏曝光"
    )
}

/**
 * 为View注册游戏卡片曝光跟踪
 */
fun View.markGameLoadImpression(
    track: TrackData,
    globalId: String?,
    index: String?,
    name: String?,
    id: String?
) {
    val data = track.buildGameJson(index, name, id)
    // The mark is configured with visible scale 0.9 and a 500 ms delay, keyed by globalId.
    AbstractGrowingIO.getInstance().markViewImpression(
        ImpressionMark(this, "new_gameload_game_view")
            .setGlobalId(globalId)
            .setVisibleScale(0.9f)
            .setDelayTimeMills(500L)
            .setVariable(data)
    )
}

/**
 * 直接使用索引注册曝光跟踪
 */
fun View.markGameLoadImpressionWithIndex(
    track: TrackData,
    globalId: String?,
    index: Int,
    name: String?,
    id: String?
) {
    // The Int index is passed on as its decimal string, so 3 becomes "3".
    markGameLoadImpression(track, globalId, index.toString(), name, id)
}
// endregion
