/*
 * Builds the view of a global red-envelope notification from a received message, with tracking
 * calls and a tap that opens the group chat. The class is itself a function of parent,
 * notification and scope. Invoking it inflates LayoutGlobalRewardBinding, binds the envelope and
 * loads the author icon in the given scope. Tracking through GGSMD runs on GlobalScope, so it is
 * not cancelled with that scope. Tapping enter dismisses the notification, reports to GGSMD, and
 * has NimManager open the chat by team id from the current activity.
 */
package com.dalsalor.yiyuan.manager

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import coil.load
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeMsgBean
import com.dalsalor.yiyuan.databinding.LayoutGlobalRewardBinding
import com.dalsalor.yiyuan.main.chat.helper.classify.NimEnterSourceType
import com.dalsalor.yiyuan.nim.group.MyGroupListManager
import com.dalsalor.yiyuan.utils.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

// Builds the view of the global red envelope notification for a received message.
internal class RewardNotificationViewCreator(
    private val message: Any,
    private val manager: NimManager
) : (ViewGroup, GlobalNotificationManager.Notification, CoroutineScope) -> View {
    /**
     * The message must be a RedEnvelopeMsgBean; each cast throws ClassCastException otherwise.
     */
    override fun invoke(
        parent: ViewGroup,
        notification: GlobalNotificationManager.Notification,
        scope: CoroutineScope
    ): View {
        // With a null tid nothing is tracked; the team lookup only supplies the name, which may be
        // null.
        GlobalScope.launch {
            (message as RedEnvelopeMsgBean).tid?.let {tid ->
                val team = MyGroupListManager.INSTANCE.getTeam((message as RedEnvelopeMsgBean).sessionType, tid)
                GGSMD.trackOnlineMessagePush(tid, team?.name, 2, (message as RedEnvelopeMsgBean).redPackType, (message as RedEnvelopeMsgBean).reward_state, (message as RedEnvelopeMsgBean).id, (message as RedEnvelopeMsgBean).pollingId)
            }
        }
        val v = LayoutGlobalRewardBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
            reward = message as RedEnvelopeMsgBean
            // The author icon load is tied to the notification's scope
            scope.launch {
                authorImage.load((message as RedEnvelopeMsgBean).author_icon).await()
            }
            enterButton.setOnClickListener {
                // While a chat is active the tap is ignored and the notification stays shown.
                if (manager.isChatActive) return@setOnClickListener
                notification.dismiss()
                (message as RedEnvelopeMsgBean).tid?.let {tid ->
                    GlobalScope.launch {
                        val team = MyGroupListManager.INSTANCE.getTeam((message as RedEnvelopeMsgBean).sessionType, tid)
                        GGSMD.reportOnlineMessageBannerExpose(tid, team?.name, 2, (message as RedEnvelopeMsgBean).redPackType, (message as RedEnvelopeMsgBean).reward_state, (message as RedEnvelopeMsgBean).id, (message as RedEnvelopeMsgBean).pollingId)
                    }
                    val currentActivity = AppUtils.getCurrentActivity()
                    if (currentActivity != null) {
                        // With no current activity the chat is not opened, though the notification
                        // is already dismissed.
                        manager.enterChatById(tid, currentActivity, NimEnterSourceType.FLOAT_NIM_MESSAGE, true)
                    }
                }

            }
        }
        return v.root
    }
}
