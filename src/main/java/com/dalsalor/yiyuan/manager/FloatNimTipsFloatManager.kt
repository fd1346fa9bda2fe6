/*
 * Shows a three-second floating banner for incoming @-mention messages that arrive through
 * NewAitMessageManager's LiveData. After resume() registers the observer, each message goes to
 * onNewMessage, which keeps only the newest one in pendingMessage and posts showRunnable to the
 * main thread. The runnable takes and clears that message, looks up its group, and posts a
 * GlobalNotificationManager notification whose view it inflates and binds. Each notification
 * carries the private lock object as its tag, and the interceptor registered at construction uses
 * that tag to hold them back on the splash and circle screens.
 */
package com.dalsalor.yiyuan.manager

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import androidx.lifecycle.Observer
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.bean.chart.RoomBean
import com.dalsalor.yiyuan.bean.nimHintBean.NimTipsBean
import com.dalsalor.yiyuan.databinding.ASdkAtTipsPullBinding
import com.dalsalor.yiyuan.main.chat.activity.GamersCircleActivity
import com.dalsalor.yiyuan.main.chat.helper.NimEnterHelper
import com.dalsalor.yiyuan.main.chat.helper.classify.JumpEnterBean
import com.dalsalor.yiyuan.main.chat.helper.classify.NimEnterSourceType
import com.dalsalor.yiyuan.main.chat.model.ait.AitManager
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiReplaceUtil
import com.dalsalor.yiyuan.main.splash.SplashActivity
import com.dalsalor.yiyuan.utils.CommunityPermissionUtil
import com.dalsalor.yiyuan.utils.GsonUtils
import com.netease.nimlib.sdk.msg.model.IMMessage
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FloatNimTipsFloatManager private constructor() {

    /**
     * The lambda reads lock only when it is called, not when it is registered, so lock's later
     * declaration has run by the time any notification is checked.
     */
    init {
        // 作为全局拦截器：仅当通知tag == 本管理器 lock 且当前位于应被抑制的页面时，拦截
        GlobalNotificationManager.addInterceptor { notification ->
            notification.tag == lock && isSuppressedActivity(CommunityPermissionUtil.getTopActivity())
        }
    }

    /* 有些界面不需要显示浮窗：闪屏页 + GamersCircleActivity */
    private fun isSuppressedActivity(act: Activity?): Boolean =
        act is SplashActivity || act is GamersCircleActivity

    /**
     * Main-looper handler, so showRunnable and the banner view it builds run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var onNewMessageObserver: Observer<IMMessage>? = null
    private val lock = Any() // 用于标识本管理器发出的通知，便于拦截
    /* 最新待显示消息 */
    private var pendingMessage: IMMessage? = null

    /**
     * Repeated calls add no second observer because of the null check; they only re-post a message
     * that is still pending.
     */
    private fun startObserving() {
        // 已有待显示消息时立即重新投递
        if (pendingMessage != null) {
            handler.postDelayed(showRunnable, 0L)
        }
        if (onNewMessageObserver == null) {
            onNewMessageObserver = Observer { message ->
                onNewMessage(message)
            }
            // LiveData requires observeForever to be called on the main thread, so resume() must
            // be called there.
            NewAitMessageManager.aitMessageLiveData
                .observeForever(onNewMessageObserver!!)
        }
    }

    private val showRunnable = Runnable {
        // The message is taken and pendingMessage is cleared, so each pending message is shown
        // only once; resume re-posts only while one is still pending.
        val message = pendingMessage ?: return@Runnable
        pendingMessage = null
        // 获取当前消息的群组信息，用于上报
        val groupTeam = NewAitMessageManager.groupTeamMap?.get(message.sessionId)
        // 如果群组简介为空，先重新加载一次，然后继续显示
        val finalGroupTeam = groupTeam?.let { team ->
            if (team.introduce?.isEmpty() == true) {
                // Only a non-null empty introduce starts a reload, and this banner still uses the
                // current team object; a null introduce starts none.
                NewAitMessageManager.getAllGroupTeamAgain(message)
            }
            team
        }
        // Duration 3 * 1000L is 3000 ms; the builder lambda gets the parent container and returns
        // the view to show.
        GlobalNotificationManager.postNotification(
            GlobalNotificationManager.Notification(
                duration = 3 * 1000L, // 3秒
                tag = lock
            ) { parent, notification, scope ->
                // 在控件创建时上报浮窗曝光
                GlobalScope.launch {
                    // No exposure report is sent when the session has no cached team.
                    finalGroupTeam?.let { team ->
                        GGSMD.reportOnlineMessageBannerExpose(
                            team.id,
                            team.introduce,
                            1,
                            null,
                            null,
                            null,
                            null
                        )
                    }
                }

                val binding = ASdkAtTipsPullBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val plainText = message.content

                // 1. 先把 @xxx 换成 Spannable
                val atSpan = AitManager.highlightMentions(plainText, message)
                // 2. 再处理表情
                val finalSpan = EmojiReplaceUtil.applyEmojiDrawables(binding.root.context, atSpan)
                // 绑定最新一条消息
                // 使用 GsonUtils 从 extServer 中解析出圈子名称
                groupTeam?.let { team ->
                    val extServer = team.extServer
                    // circleName from the extServer JSON wins, then introduce, then ""; for
                    // example, an empty extServer with introduce "x" gives "x".
                    val chartname = (if (!extServer.isNullOrEmpty()) {
                        GsonUtils.fromJson(extServer, RoomBean::class.java)?.circleName
                    } else {
                        null
                    }) ?: team.introduce ?: ""
                    // When no team is cached, binding.tips stays unset, so a click still opens the
                    // circle but skips the tracking report below.
                    binding.tips = NimTipsBean(
                        tid = team.id,
                        groupName = team.name ?: "",
                        chartname = chartname,
                        atContext = finalSpan!!
                    )
                }

                binding.root.setOnClickListener {
                    // Opens the circle for the message's session, with the source marked as
                    // FLOAT_NIM_MESSAGE.
                    NimEnterHelper.openGamersCircle(it.context, JumpEnterBean.createForTid(
                        message.sessionId,
                        0,
                        1,
                        NimEnterSourceType.FLOAT_NIM_MESSAGE
                    ))
                    // 上报点击事件
                    binding.tips?.let { tips ->
                        GGSMD.trackOnlineMessagePush(
                            tips.tid,
                            tips.groupName,
                            1,
                            null,
                            null,
                            null,
                            null
                        )
                    }
                    // Dismisses the banner after navigating and reporting, so it does not stay up
                    // for the rest of its 3000 ms.
                    notification.dismiss()
                }


                // 返回要展示的View
                binding.root
            }
        )
    }

    /* 收到消息：只刷新pendingMessage，由Runnable取走显示 */
    private fun onNewMessage(message: IMMessage): Unit = synchronized(this) {
        // Keeps the newer message by time: with a pending time of 1000 and an incoming 900, the
        // pending one stays, but a runnable is still posted. Only the first posted runnable to run
        // shows anything; later ones find pendingMessage null and return.
        if (pendingMessage == null || pendingMessage!!.time < message.time) {
            pendingMessage = message
        }
        // 发一个立即消费的runnable
        handler.post(showRunnable)
    }

    fun resume() {  // 开始监听新消息并显示待处理消息
        startObserving()
    }

    companion object {
        /**
         * lazy's default synchronized mode creates exactly one instance, so the interceptor in
         * init is registered only once.
         */
        private val instance: Lazy<FloatNimTipsFloatManager> = lazy { FloatNimTipsFloatManager() }

        fun getInstance(): FloatNimTipsFloatManager = instance.value

        /**
         * Returns the same instance as getInstance().
         */
        fun getSharedInstance(): FloatNimTipsFloatManager {
            return getInstance()
        }
    }
}
