/*
 * Finds a download task by URL or by game id through the DownloadEntityManager singleton. The
 * singleton is obtained with the application context, so callers don't need to pass a Context.
 */
package com.dalsalor.yiyuan.manager

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.main.download.DownloadEntityManager

object DownloadEntityFinder {

    /**
     * 根据下载地址查找相关的任务
     */
    @JvmStatic
    fun findByUrl(url: String): com.dalsalor.common.db.entity.DownloadEntity? {
        return DownloadEntityManager.getInstance(BTApp.getContext()).findByUrl(url)
    }

    /**
     * 根据游戏id查找相关的任务
     */
    fun findByGameId(gameId: Int): com.dalsalor.common.db.entity.DownloadEntity? {
        return DownloadEntityManager.getInstance(BTApp.getContext()).findByGameId(gameId)
    }
}
