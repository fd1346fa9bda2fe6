/*
 * Receives JPush callbacks. When a notification is opened, its extras JSON is parsed into PushInfo
 * and routed by actionType. handleClickJump first starts MainActivity, then opens the target
 * screen with TrackData tagged as push and carrying the message id. Type 26 differs: MainActivity
 * starts only after NIM init succeeds, and the gamers circle opens at once if already logged in,
 * otherwise after login. Types not listed only open MainActivity. If parsing yields null, nothing
 * starts.
 */
package com.dalsalor.yiyuan.main.jpush

import android.content.Context
import android.content.Intent

import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver

import com.dalsalor.yiyuan.bean.jpush.PushInfo
import com.dalsalor.yiyuan.main.chat.helper.NimEnterHelper
import com.dalsalor.yiyuan.main.chat.helper.classify.JumpEnterBean
import com.dalsalor.yiyuan.main.chat.helper.classify.NimEnterSourceType
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.game.activity.GameTopicActivity
import com.dalsalor.yiyuan.main.home.activity.MainActivity
import com.dalsalor.yiyuan.main.message.activity.MessageDetailActivity
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.main.welfare.activity.ApplyWelfareDetailActivity
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.AppLogUtil
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.dalsalor.yiyuan.utils.GsonUtils

class PushMessageService : JPushMessageReceiver() {

    override fun onAliasOperatorResult(context: Context?, message: JPushMessage?) {
        // Logs the alias operation's error code and alias, separated by a tab.
        AppLogUtil.log("TAG","P1:${message?.errorCode}"+'\t'+"${message?.alias}")
        super.onAliasOperatorResult(context, message)
    }

    override fun onNotifyMessageArrived(context: Context?, message: NotificationMessage?) {
        super.onNotifyMessageArrived(context, message)
    }

    override fun onNotifyMessageOpened(context: Context, message: NotificationMessage) {
        // The notification extras hold the JSON string that handleClickJump parses.
        handleClickJump(context, message.notificationExtras)
    }

    companion object {

        const val TAG = "PushMessageReceiver"

        private fun startMainActivity(context: Context?) {
            val intent = Intent(context, MainActivity::class.java)
            // The context here can be a receiver rather than an Activity, and starting an activity
            // from a non-Activity context needs NEW_TASK.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context?.startActivity(intent)
        }

        fun handleClickJump(context: Context, extras: String?) {
            AppLogUtil.log(TAG, "ClickJump: $extras")
            val pushInfo = GsonUtils.fromJson(extras, PushInfo::class.java)
            pushInfo?.let {
                val actionType = pushInfo.actionType
                // 26 defers opening the home screen until initNim reports success through the
                // listener registered just before the call.
                if (actionType == 26) {
                    // 云信初始化完成后再打开首页
                    NimManager.getInstance().setInitListener(object : NimManager.InitListener {
                        override fun initSuccess() {
                            startMainActivity(context)
                        }
                    })
                    NimManager.getInstance().initNim()
                } else {
                    startMainActivity(context)
                }
                // Built for every type, but only types 1, 4 and 10–16 pass it on.
                val trackData = buildTrackData(pushInfo)
                // Runs straight after MainActivity is started. For 26 the home screen may
                // therefore start after the target screen.
                when (actionType) {
                    1 -> WebActivity.jumpPush(context, pushInfo.url, trackData)
                    4 -> { // 话题详情
                        GameTopicActivity.startTopic(context, pushInfo.id.toString(), trackData, true)
                    }
                    24 -> { // 申请返利福利详情
                        ApplyWelfareDetailActivity.jumpNewTask(context, pushInfo.applyResultId)
                    }
                    26 -> {
                        NimManager.getInstance().apply {
                            // When not yet logged in, opening the circle waits for the login
                            // listener's onSuccess.
                            if (isLoggedIn()) {
                                NimEnterHelper.openGamersCircle(context, JumpEnterBean.createForTid(pushInfo.tid, 0, 2, NimEnterSourceType.OTHER))
                            } else {
                                setLoginListener(object : NimManager.LoginListener {
                                    override fun onSuccess() {
                                        NimEnterHelper.openGamersCircle(context, JumpEnterBean.createForTid(pushInfo.tid, 0, 2, NimEnterSourceType.OTHER))
                                    }
                                })
                            }
                        }
                    }
                    27 -> { // 消息详情
                        // Without a login session, type 27 opens only MainActivity.
                        if (AppSessionHelper.hasLoginSession()) {
                            MessageDetailActivity.startNewTask(context, pushInfo.messageId, 2)
                        }
                    }
                    // actionType is passed through so GameInfoActivity can tell these seven types
                    // apart.
                    10, 11, 12, 13, 14, 15, 16 -> {
                        GameInfoActivity.jump(
                            context, pushInfo.classifygameid, actionType,
                            null, trackData
                        )
                    }
                }
            }
        }

        /**
         * The id is the message id as a string, for example 123 becomes "123".
         */
        private fun buildTrackData(pushInfo: PushInfo) = TrackData.create().asPush().withId(pushInfo.messageId.toString())
    }

}
