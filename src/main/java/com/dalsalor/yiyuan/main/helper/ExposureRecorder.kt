/*
 * Deduplicates exposure reports per list position. The first report at a position posts all its
 * ids, later reports post only ids not yet recorded there, and clear resets every position.
 */
package com.dalsalor.yiyuan.main.helper

object ExposureRecorder {

    private val exposureMap = hashMapOf<Int, Pair<GameListPostHelper.GameListType, Set<String>>>()

    fun clear() = exposureMap.clear()

    fun recordExposure(
        position: Int,
        type: GameListPostHelper.GameListType,
        sceneStatus: Int,
        gameIdList: Set<String>
    ) {
        val item = exposureMap[position]
        if (item == null) {
            GameListPostHelper.post(gameIdList, position, sceneStatus, PostAction.EXPOSURE.type)
            exposureMap[position] = type to gameIdList
        } else {
            val set = item.second
            gameIdList.filter { !set.contains(it) }
                .takeIf { it.isNotEmpty() }
                ?.let {
                    GameListPostHelper.post(it.toSet(), position, sceneStatus, PostAction.EXPOSURE.type)
                    // The stored type becomes the latest one and the id sets merge. For example,
                    // stored {a,b} with incoming {b,c} posts {c} and stores {a,b,c}.
                    exposureMap[position] = type to set + it
                }
        }
    }
}
