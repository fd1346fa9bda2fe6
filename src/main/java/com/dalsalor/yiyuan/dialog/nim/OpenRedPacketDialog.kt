/*
 * Shows a full-screen, non-cancellable red-packet dialog in the chat, lets the user open the
 * packet through NimManager, and hands the outcome to OpenRedPacketResultDialog. The companion
 * show decides which dialog appears at all. onCreate then binds the packet, sets up the optional
 * game download or reservation button, subscribes to chat-room status events and reports exposure.
 * The red-packet bean is shared mutable state: opening it sets receiveStatus or status, and status
 * notifications from ClassifyEvent update nowNum and rebind the view. Opening, a successful
 * reservation and a download entity reporting status 0 each post the same type 3 system message to
 * ClassifyEvent.
 */
package com.dalsalor.yiyuan.dialog.nim

import android.content.Context
import android.os.Bundle
import android.widget.Checkable
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.getLastClickTime
import com.dalsalor.yiyuan.base.setLastClickTime
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeBean
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeStatusNotificationBean
import com.dalsalor.yiyuan.bean.chart.SysMsgBean
import com.dalsalor.yiyuan.bean.chart.attachment.CustomAttachParser
import com.dalsalor.yiyuan.bean.chart.attachment.RedPacketAttachment
import com.dalsalor.yiyuan.bean.chart.event.UpdateRewardTipsEvent
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyEvent
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.databinding.DialogOpenRedPacketBinding
import com.dalsalor.yiyuan.dialog.BaseFullScreenDialog
import com.dalsalor.yiyuan.main.chat.helper.NimVoteHelper
import com.dalsalor.yiyuan.main.download.DownloadButton
import com.dalsalor.yiyuan.main.download.DownloadEntityManager
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.manager.DownloadEntityFinder
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.dalsalor.yiyuan.utils.AppUtils
import com.dalsalor.yiyuan.utils.DownloadStatusUtils
import com.dalsalor.yiyuan.utils.extension.ActivityFinder
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.dalsalor.yiyuan.utils.extension.StringExt
import com.dalsalor.yiyuan.utils.extension.ViewExt
import com.dalsalor.yiyuan.utils.report.DownloadEntityFactory
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.norteria.kapaiougdt00.R
import kotlinx.coroutines.launch
import org.simple.eventbus.EventBus

/**
 * Holds the packet and an optional IM message. When the message is present, opening writes the
 * updated bean into its RedPacketAttachment and the message is refreshed afterwards.
 */
class OpenRedPacketDialog(
    context: Context,
    val redPacket: RedEnvelopeBean,
    val message: IMMessage?
) : BaseFullScreenDialog<DialogOpenRedPacketBinding>(context) {

    /**
     * The layout is bound in initView before the status observer is attached, so a notification
     * always rebinds an existing view. Back and outside touches cannot close the dialog; only the
     * close button or an open result dismisses it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        matchParentHeight()
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        initView()
        observeReversNumber()
        reportGameExposure()
    }

    override fun createBinding(): DialogOpenRedPacketBinding {
        return DialogOpenRedPacketBinding.inflate(layoutInflater)
    }

    companion object {

        /**
         * Does nothing while NimManager reports the chat as active. A packet that still allows
         * opening gets this dialog. Otherwise a result dialog shows the stored award if
         * receiveStatus is 1 and awardData exists, or else a text: status 5 shows the expired
         * text, and any other status shows the all-taken text.
         */
        fun show(context: Context, redPacket: RedEnvelopeBean, message: IMMessage? = null) {
            if (NimManager.getInstance().isChatActive) {
                return
            }
            if (redPacket.showOpenRedPacketDialog()) {
                OpenRedPacketDialog(context, redPacket, message).show()
            } else {
                if (redPacket.receiveStatus == 1 && redPacket.awardData != null) {
                    OpenRedPacketResultDialog(
                        context,
                        redPacket,
                        openResult = redPacket.awardData,
                        message = message
                    ).show()
                } else {
                    OpenRedPacketResultDialog(
                        context,
                        redPacket,
                        showMessage = if (redPacket.status == 5) "红包已过期" else "手慢了，已被抢光",
                        message = message
                    ).show()
                }
            }
        }
    }

    /**
     * Each call builds a new observer that passes every SysMsgBean to handleStatusNotification
     * together with this dialog.
     */
    private fun createStatusObserver(): Observer<SysMsgBean> {
        return Observer<SysMsgBean> {
            handleStatusNotification(this, it)
        }
    }

    /**
     * 处理游戏下载与预约
     */
    private fun initGameDownload(downloadButton: DownloadButton, gameId: Int, dataBean: GameInfoResult.DataBean?) {
        // A gameId of 0 skips all button setup, so the download view keeps its layout defaults.
        if (gameId == 0) {
            return
        }
        // Runs in the hosting activity's lifecycleScope. If the context has no AppCompatActivity,
        // nothing below runs.
        ActivityFinder.findAppCompatActivity(context)?.lifecycleScope?.launch {
            // 设置下载状态改变回调
            downloadButton.setOnCustomStyle { status, _, progress, text, error ->
                when (status) {
                    // Statuses 0 and 9 use white text on the red background, and only 9 replaces
                    // the text. Statuses 16 and 10 use grey text on a white shape. Any other
                    // status lets applyState set the button first; unless the button is complete,
                    // the text is then coloured red for errors and dark grey otherwise.
                    0, 9 -> {
                        if (status == 9) text.text = DownloadStatusUtils.fromStatus(status).des
                        text.setTextColor(ResExpFun.getColorById(R.color.white))
                        progress.progressDrawable = ResExpFun.getDrawableById(R.drawable.download_backgorond_ff6d6d)
                    }

                    16 -> {
                        text.text = DownloadStatusUtils.fromStatus(status).des
                        text.setTextColor(ResExpFun.getColorById(R.color.color_8A8A8F))
                        progress.progressDrawable = ResExpFun.getDrawableById(R.drawable.shape_radius_4_white)
                    }

                    10 -> {
                        text.text = DownloadStatusUtils.fromStatus(status).des
                        text.setTextColor(ResExpFun.getColorById(R.color.color_8A8A8F))
                        progress.progressDrawable = ResExpFun.getDrawableById(R.drawable.shape_radius_4_white)
                    }

                    else -> {
                        downloadButton.applyState(status)
                        if (!downloadButton.isCompletedState) {
                            val textColor = if (downloadButton.isErrorState) {
                                ResExpFun.getColorById(R.color.color_ff6d6d)
                            } else {
                                ResExpFun.getColorById(R.color.color_FF444444)
                            }
                            text.setTextColor(textColor)
                        }
                        progress.progressDrawable = ResExpFun.getDrawableById(R.drawable.download_redpacket_appoint_game_backgorond)
                    }
                }
            }

            // 尝试找到本地实体
            val downloadEntity = DownloadEntityFinder.findByGameId(gameId)
            // An existing local entity takes precedence over dataBean, so the button reflects the
            // real download queue.
            if (downloadEntity != null) {
                // 绑定实体
                downloadButton.bind(downloadEntity, trackData, 0, null)
            } else {
                if (dataBean != null) {
                    // 判断是预约游戏还是下载游戏
                    val isAppointment = dataBean.isAppointGame
                    // Reservable games get a click handler plus an initial state. Other games get
                    // a freshly built download entity.
                    if (isAppointment) {
                        downloadButton.setOnClickListener {
                            // The click stops whenever checkLoginOrJump returns false.
                            if (!AppSessionHelper.checkLoginOrJump(context)) {
                                return@setOnClickListener
                            }
                            if (dataBean.status == 0) {
                                StringExt.showToast("该游戏已下架")
                                return@setOnClickListener
                            }
                            //未预约的游戏
                            if (dataBean.reserve == 2) {
                                // Only a reserve value of 2 sends a request; any other value makes
                                // the click do nothing. The reserve event is reported before the
                                // request, so it is sent even when the reservation fails.
                                ActivityFinder.findLifecycleScope(context)?.launch {
                                    GGSMD.reportGameReserveEvent(
                                        gameId,
                                        dataBean.gameName ?: "",
                                        NimManager.getInstance().roomId,
                                        "1",
                                        "11",
                                        NimManager.getInstance().roomName,
                                        dataBean.gameOs,
                                        trackData
                                    )
                                    val model = NimManager.getInstance().reserveGame(gameId.toString())
                                    // On code 0 the bean is set to reserve 1 and the button to
                                    // state 10. Later clicks then skip the request, because
                                    // reserve is no longer 2.
                                    val isSuccess = model.code == 0
                                    if (isSuccess) {
                                        dataBean.reserve = 1
                                        downloadButton.setState(10)
                                        ClassifyEvent.instance.setChartRoomSystemMsgData(SysMsgBean(RedEnvelopeStatusNotificationBean(3, 0, 0), 3))
                                    }
                                }
                            }
                        }

                        // The initial state is 16 when dataBean.status is 0, and otherwise 10 or 9
                        // depending on hasReserved. These values choose the style branches above.
                        if (dataBean.status == 0) { //已下架
                            downloadButton.setState(16)
                        } else { //未下架
                            downloadButton.setState(if (dataBean.hasReserved()) 10 else 9)
                        }
                    } else {
                        val data = trackData
                        // Builds the entity from the game info and sends it to group chat with
                        // argument 32. It then binds the entity and forces state 0 with the
                        // download text.
                        val myDownloadEntity = DownloadEntityFactory.fromGameInfo(gameId, dataBean)
                        DownloadEntityFactory.sendToGroupChat(myDownloadEntity, 32)
                        downloadButton.bind(myDownloadEntity, data, 0, null)
                        downloadButton.setStateAndText(0, "下载")
                        // Posts the type 3 system message every time the entity reports status 0.
                        downloadButton.addEntityListener {
                            if (it.status == 0) {
                                ClassifyEvent.instance.setChartRoomSystemMsgData(SysMsgBean(RedEnvelopeStatusNotificationBean(3, 0, 0), 3))
                            }
                        }
                    }
                }
            }
        }
    }

    private fun observeReversNumber() {
        // Observed with the activity as owner, so delivery follows the activity lifecycle rather
        // than the dialog's. Without an AppCompatActivity, no notifications are received.
        ActivityFinder.findAppCompatActivity(context)?.let {
            ClassifyEvent.instance.redPacketReversNumberEvent.observe(it, createStatusObserver())
        }
    }

    private fun reportGameExposure() {
        // Exposure is reported only when the packet carries game info, using a freshly built
        // trackData.
        redPacket.imGoodGameVo?.let {
            TrackHelper.trackGameExposure(binding.root, trackData, OpenRedPacketDialog::class.java.simpleName, it.gameId, it.gameName, it.gameOs)
        }
    }


    private fun initView() {
        // Closing also reports the popup close for this packet.
        ViewExt.setClickListener(binding.ivClose) {
            dismiss()
            GGSMD.trackRedEnvelopePopupClose(redPacket)
        }
        binding.setRedEnvelope(redPacket)
        val layoutRedPacket = binding.layoutRedPacket
        layoutRedPacket.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // 800ms 内的重复点击不处理，Checkable 控件除外
            if (currentTimeMillis - layoutRedPacket.getLastClickTime() > 800L || layoutRedPacket is Checkable) {
                layoutRedPacket.setLastClickTime(currentTimeMillis)
                //如果领取的是游戏红包，执行下载逻辑
                if (redPacket.type == 2) {
                    val gameVo = redPacket.imGoodGameVo
                    if (gameVo != null) {
                        val gamePackageName = gameVo.packageName
                        if (gamePackageName!= null) {
                            //如果已安装就可以领取
                            if (!AppUtils.isAppInstalled(context, gamePackageName)) {
                                //未安装时检查下载队列
                                val entity = DownloadEntityManager.getInstance(BTApp.getContext()).findByGameId(gameVo.gameId)
                                if (entity == null) {
                                    StringExt.showToast("请先下载${gameVo.gameName}")
                                    return@setOnClickListener
                                }
                            }
                        }
                    }
                }
                // The open request runs in the activity scope, so it keeps running after dismiss()
                // is called.
                ActivityFinder.findAppCompatActivity(context)?.lifecycleScope?.launch {
                    val model = NimManager.getInstance().openRedPacket(redPacket.id, redPacket.pollingId)
                    // Success marks receiveStatus 1 and shows the award from model.data. Any
                    // attached RedPacketAttachment then receives the updated bean.
                    if (model.isSuccess) {
                        redPacket.receiveStatus = 1
                        OpenRedPacketResultDialog(
                            context,
                            redPacket,
                            openResult = model.data
                        ).show()
                        dismiss()
                        (message?.attachment as? RedPacketAttachment)?.data?.redEnvelopeBean = redPacket
                    } else {
                        // Code 111 sets status 3 and shows the server message in the result
                        // dialog. Every other failure only shows a toast and leaves this dialog
                        // open for another try.
                        if (model.code == 111) { //已经领完的红包
                            redPacket.status = 3
                            OpenRedPacketResultDialog(
                                context,
                                redPacket,
                                showMessage = model.message,
                                message = message
                            ).show()
                            dismiss()
                        } else {
                            StringExt.showToast(model.message)
                        }
                    }

                    // These run after every response, successful or not: the chat-room system
                    // message, the reward-tip event, the click report with the success flag, and
                    // the IM message refresh.
                    ClassifyEvent.instance.setChartRoomSystemMsgData(SysMsgBean(RedEnvelopeStatusNotificationBean(3, 0, 0), 3))
                    EventBus.getDefault().post(UpdateRewardTipsEvent())
                    GGSMD.reportRedEnvelopeGrabClick(redPacket, model.isSuccess)
                    NimManager.getInstance().refreshRedPackImMessage(message)

                    // Without an IM message, the packet type is posted to NimVoteHelper's
                    // countLiveData instead. It is the coin constant for awardType 2 and the plain
                    // red-packet constant otherwise.
                    if (message == null) {
                        val packType = if (redPacket.awardType == 2) CustomAttachParser.RED_PACKET_COIN else CustomAttachParser.RED_PACKET
                        NimVoteHelper.getInstance().countLiveData.postValue(packType)
                    }
                }
            }
        }
        // Only packets with game info set up the download button.
        redPacket.imGoodGameVo?.let { data ->
            initGameDownload(binding.download,data.gameId,data)
        }
        GGSMD.reportRedEnvelopePopupExposure(redPacket)
    }

    /**
     * This is a getter, so each access builds a new TrackData from the current room name and id.
     */
    private val trackData: TrackData
        get() = TrackData.create()
            .withDefaults()
            .withName(NimManager.getInstance().roomName)
            .withId(NimManager.getInstance().roomId)
}


/**
 * 处理聊天室通知的红包状态事件
 */
private fun handleStatusNotification(dialog: OpenRedPacketDialog,sysMsgData:SysMsgBean?){
    // Null data or a missing type ends handling, and only type 3 is processed.
    val type = sysMsgData?.sys_custom_type ?: return
    when(type){
        3 -> { // 红包状态通知
            val data = sysMsgData.sys_custom_data
            if (data is RedEnvelopeStatusNotificationBean) {
                //预约|取消预约 通知
                if ((data.state == 1 || data.state == 2) && dialog.redPacket.id == data.id && (dialog.redPacket.type == 1 || dialog.redPacket.type == 2)) {
                    if (data.numberCount != dialog.redPacket.nowNum) {
                        dialog.redPacket.nowNum = data.numberCount
                        dialog.binding.setRedEnvelope(dialog.redPacket)
                    }
                }
            }
        }
    }
}
