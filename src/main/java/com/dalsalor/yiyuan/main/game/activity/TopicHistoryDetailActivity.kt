/*
 * Opens the history topic screen, which keeps all of its behavior from GameTopicActivity and adds
 * only a launcher.
 */
package com.dalsalor.yiyuan.main.game.activity

import android.content.Context
import android.content.Intent
import app.util3.ToastUtil
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.utils.AppSessionHelper

/**
 * 历史游戏专题
 */
class TopicHistoryDetailActivity : GameTopicActivity() {

    companion object {

        /**
         * When offline, this shows a toast and launches nothing. Otherwise it passes the topic id
         * under "id" and the optional track data under "key_download_track".
         */
        fun start(context: Context, id: String, data: TrackData?) {
            if(!(AppSessionHelper.isNetworkConnected(context))) {
                ToastUtil.show(context, "\u8bf7\u68c0\u67e5\u7f51\u7edc\u72b6\u6001")
                return
            }
            val intent = Intent(context, TopicHistoryDetailActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("key_download_track", data)
            context.startActivity(intent)
        }
    }
}
