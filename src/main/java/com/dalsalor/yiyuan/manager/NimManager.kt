package com.dalsalor.yiyuan.manager

import android.app.Activity
import android.text.TextUtils
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.RecEnvelopeResultBean
import com.dalsalor.yiyuan.bean.chart.ReportAitAllBean
import com.dalsalor.yiyuan.bean.details.ReserveRusult
import com.dalsalor.yiyuan.dialog.OKDialog
import com.dalsalor.yiyuan.main.user.activity.VerifyIDActivity
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.nim.session.GroupSessionManager
import com.dalsalor.yiyuan.nim.user.UserInfoManager
import com.dalsalor.yiyuan.utils.AppLogUtil
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import u3.ImMessageHelper
import u3.SessionTypeHelper
import app.report.CrashReporter
import vc.qech_2

/**
 * 云信管理类
 */
class NimManager {

    // 等待云信数据同步完成的协程
    private val waitNimDataSyncCompletedContinuation: MutableList<Continuation<Unit>> by lazy { ArrayList() }

    /**
     * Waits on the main thread for the data sync, then starts the group session, user info and
     * @-message observers in this order; applySyncCompleted(true) runs last, so the sync-completed
     * flag is set only once the observers are in place.
     */
    suspend fun observeNimData() {
        AppLogUtil.logDebug("NimManager", " -------- 耗时:${System.currentTimeMillis() - getSyncStartTime()} -------- ")
        AppLogUtil.logDebug("NimManager", "当前云信账号 --> accid:${getAccount()} token:${getToken()}")
        // 按顺序执行
        withContext(Dispatchers.Main) {
            awaitNimDataSync()
        }

        GroupSessionManager.instance.start()
        UserInfoManager.instance.startObserving()
        NewAitMessageManager.reload()
        NewAitMessageManager.registerGroupSessionListener()
        applyDisturbFilter()
        applySyncCompleted(true)
    }

    private fun sendRevokeTip(
        imMsg: ImMessageHelper?,
        tid: String,
        message: IMMessage,
        scope: CoroutineScope
    ) {
        val teamNick = GroupSessionManager.instance.getOrFetchTeamMember(
            imMsg,
            tid, message.fromAccount
        )
        val msg = MessageBuilder.createTipMessage(
            tid,
            SessionTypeHelper.forSessionType(message.sessionType.value)
        )

        // Uses the team nickname when one is found, otherwise the sender's own nickname.
        if (teamNick == null) {
            msg.content = message.fromNick.plus("撤回了一条消息")
        } else {
            msg.content = teamNick.teamNick.plus("撤回了一条消息")
        }

        msg.status = MsgStatusEnum.success
        // Saves the tip locally with the revoked message's time, so it takes that message's place
        // in time order.
        scope.launch {
            // 暂不处理返回结果
            imMsg?.saveMessageToLocal(msg, true, message.time)
        }
    }

    /**
     * Resumes the suspended open-red-packet call with the server result unchanged; the
     * continuation must be resumed exactly once, so this listener and OpenRedPacketOnFailure must
     * not both fire for one request.
     */
    class OpenRedPacketOnSuccess(
        private val continuation: CancellableContinuation<BaseDataModel<RecEnvelopeResultBean>>
    ) : Function1<BaseDataModel<RecEnvelopeResultBean>, Unit> {
        override fun invoke(p1: BaseDataModel<RecEnvelopeResultBean>) {
            continuation.resume(p1)
        }
    }

    /**
     * Turns any Throwable into a failed BaseDataModel, so the caller never sees an exception and
     * must check the model instead.
     */
    class OpenRedPacketOnFailure(
        private val continuation: CancellableContinuation<BaseDataModel<RecEnvelopeResultBean>>
    ) : Function1<Throwable, Unit> {
        override fun invoke(p1: Throwable) {
            continuation.resume(BaseDataModel.onFail(p1.message))
        }
    }

    class ReportAitAllSuccessListener : Function1<BaseDataModel<ReportAitAllBean>, Unit> {
        override fun invoke(p1: BaseDataModel<ReportAitAllBean>) {

        }
    }

    class ReportAitAllFailureListener : Function1<Throwable, Unit> {
        override fun invoke(p1: Throwable) {
            CrashReporter.reportException(p1)
        }
    }

    class ReserveGameSuccessListener(
        private val continuation: CancellableContinuation<ReserveRusult>
    ) : Function1<ReserveRusult, Unit> {
        override fun invoke(result: ReserveRusult) {
            continuation.resume(result)
        }
    }

    class ReserveGameFailureListener : Function1<Throwable, Unit> {
        override fun invoke(it: Throwable) {

        }

    }

    class VerifyDialogListener(
        private val url: String?,
        private val activity: Activity,
        private val nimManager: NimManager
    ) : OKDialog.OkDialogListener {

        override fun onOk() {
            //跳转认证地址
            if (TextUtils.isEmpty(url)) {
                VerifyIDActivity.jump(
                    activity,
                    1
                )
            } else {
                val track = nimManager.getTrackData()
                WebActivity.jump(
                    activity,
                    url,
                    track
                )
            }

        }

        override fun onCancel() {

        }
    }

     /**
      * Adapts a Kotlin lambda to the qech_2 interface by forwarding each value to it.
      */
     class FunctionConsumer(private val function: (it: Any?) -> Unit ) : qech_2 {
         override fun accept(it: Any?) {
              function.invoke(it)
         }
     }

    class MessageHistoryCallback(
        private val messgageArrays: MutableList<IMMessage>,
        private val continuation: CancellableContinuation<List<IMMessage>>
    ) : RequestCallbackWrapper<List<IMMessage>>() {
        /**
         * Resumes whether or not the query succeeded; on a null list the caller gets only what was
         * already in messgageArrays, and the code and throwable are not passed on.
         */
        override fun onResult(p0: Int, p1: List<IMMessage>?, p2: Throwable?) {
            p1?.let { messgageArrays.addAll(it) }
            continuation.resume(messgageArrays)
        }
    }

    // 按消息时间倒序
    class MessageTimeDescComparator : Comparator<IMMessage> {
        override fun compare(a: IMMessage, b: IMMessage): Int {
            // Arguments are swapped so newer messages sort first, e.g. times 200 and 100 order as
            // 200, 100.
            return compareValues(b.time, a.time)
        }
    }

}
