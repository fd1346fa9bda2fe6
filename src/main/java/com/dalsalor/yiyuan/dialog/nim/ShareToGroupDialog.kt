/*
 * Shows a full-screen confirmation for sharing the content in shareBean to one chat room picked
 * earlier, then sends it as an IM custom message. onCreate reads shareBean.shareGroupListInfo,
 * finds the selected room, fills the preview and wires the cancel and send buttons. Sending goes
 * through sendToGroup, which builds an attachment for the fromType, creates a message through
 * NimManager and passes it to ShareUtil with a ShareSendCallback. An immediate block reason and
 * every callback outcome end in showShareResult, which can post an EventBus result, opens a
 * NimShareStatusDialog and dismisses this dialog. showShareResult reads the selectPosition that
 * onCreate set, so it relies on onCreate having run first.
 */
package com.dalsalor.yiyuan.dialog.nim

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.util3.ToastUtil
import com.dalsalor.common.utils.AnalyticsEvents
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.chart.attachment.CommunityAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.CustomAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.GameInfoAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.TopicAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.WikiAttachment
import com.dalsalor.yiyuan.bean.share.ShareBean
import com.dalsalor.yiyuan.binding.GameSuffixBindingAdapter
import com.dalsalor.yiyuan.databinding.DialogShapeToGroupBinding
import com.dalsalor.yiyuan.dialog.BaseFullScreenDialog
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.manager.UserManager
import com.dalsalor.yiyuan.utils.ShareUtil
import com.dalsalor.yiyuan.utils.hasText
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.norteria.kapaiougdt00.R
import org.simple.eventbus.EventBus
import u3.MessageServiceFactory

class ShareToGroupDialog(
    private val mContext: Context,
    val shareBean: ShareBean,
): BaseFullScreenDialog<DialogShapeToGroupBinding>(mContext) {

    /**
     * Holds the last status dialog shown, so a later result first dismisses the earlier one before
     * opening a new one.
     */
    private var statusDialog: NimShareStatusDialog? = null
    /**
     * Index into roomList. It stays 0 when no room is flagged select, and when several rooms are
     * flagged the last one wins.
     */
    private var selectPosition = 0


    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Outside touches and back presses cannot close the dialog; only the buttons and the
        // result paths dismiss it.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        // Without shareGroupListInfo, onCreate returns here: no listeners are set, no preview is
        // filled and no page-view event is reported.
        val shareGroupListInfo  = shareBean.shareGroupListInfo ?: return
        // For example, select flags [false, true, true] leave selectPosition at 2.
        shareGroupListInfo.roomList.forEachIndexed { index, shareGroupItem ->
            if (shareGroupItem.select) {
                selectPosition = index
            }
        }

        val shareUrl: String
        // For fromType 1, 3 and 4 the reported url is the content id; any other type reports
        // commentUrl. showShareResult picks its url by a different rule.
        when (shareBean.fromType) {
            1, 3, 4 -> {
                shareUrl = shareBean.id
            }
            else -> {
                shareUrl = shareGroupListInfo.commentUrl
            }
        }

        // Requires a non-empty roomList, since index 0 on an empty list throws
        // IndexOutOfBoundsException. The item is captured once here and reused by both click
        // listeners.
        val shareGroupItemBean = shareGroupListInfo.roomList[selectPosition]
        val shareGroupName = shareGroupItemBean.roomName
        AnalyticsEvents.reportShareImConfirmPageview(
            shareGroupItemBean.tId,
            shareGroupName,
            ShareUtil.toShareType(shareBean.fromType),
            shareUrl
        )

        // Cancel dismisses and reports the same share type and url as the page view.
        binding.tvCancel.setOnClickListener {
            dismiss()
            AnalyticsEvents.reportShareImConfirmCancelClick(
                ShareUtil.toShareType(shareBean.fromType),
                shareUrl
            )
        }


        binding.tvOk.setOnClickListener {
            if (this.selectPosition == -1) {
                ToastUtil.showMessageOnApp("请选择分享的群聊")
                return@setOnClickListener
            }
            val tid = shareGroupItemBean.tId
            // A room with an empty tId shows a toast and sends nothing.
            if (TextUtils.isEmpty(tid)) {
                ToastUtil.showMessageOnApp("请选择分享的群聊")
                return@setOnClickListener
            }
            sendToGroup(tid, shareGroupItemBean.sessionType)

            // The send-click event is tracked after sendToGroup returns, whether the message was
            // sent, blocked or never built.
            AnalyticsEvents.trackShareImConfirmSendClick(
                shareGroupItemBean.roomName,
                tid,
                ShareUtil.toShareType(shareBean.fromType),
                shareUrl,
            )
        }

        // The game card is bound only when gameInfo is present.
        shareGroupListInfo.gameInfo?.let {
            binding.gameInfo = it
            binding.gameInfoInclude.rootLayout.background =
                ResExpFun.getDrawableById(R.drawable.shape_radius_4_f3f4f8)
        }

        binding.iconImgUrl = shareGroupItemBean.icon
        binding.title = shareGroupName
        binding.tvContentTitle.text = shareGroupListInfo.getGameNameByEmpty()
        GameSuffixBindingAdapter.bindGameSuffix(binding.tvGameNameSuffix, shareGroupListInfo.shareGroupSuffix)
        // For fromType 2 the vote title is preferred. If it has no text, the chain tries
        // shareTitle, then shareText, then a picture placeholder, then "". For example, an empty
        // title and text with sharePicture "a.png" gives the placeholder. All other types show
        // shareTitle as is.
        val content = when (shareBean.fromType) {
            2 -> {
                val text: String? = shareBean.shareGroupListInfo?.voteDetail?.voteTitle

                // The label is shown whenever voteDetail exists, even when its title is empty.
                if (shareBean.shareGroupListInfo?.voteDetail != null) {
                    binding.tvLabel.visibility = View.VISIBLE
                }
                if (!text.hasText()) {
                    shareGroupListInfo.shareTitle.takeIf { it.hasText() } ?:
                    shareGroupListInfo.shareText.takeIf { it.hasText() } ?:
                    shareGroupListInfo.sharePicture.takeIf { it.hasText() }?.let {
                        "[图片]"
                    } ?: ""
                } else {
                    text
                }
            }
            else -> {
                shareGroupListInfo.shareTitle
            }
        }
        binding.tvContent.text = content
        // Maps fromType 1 to 4 to a label; any other value gets an empty label.
        val type: String = when (shareBean.fromType) {
            1 -> {
                "游戏"
            }
            2 -> {
                ResExpFun.getStringById(R.string.string_community_forum)
            }
            3 -> {
                "专题"
            }
            4 -> {
                "攻略站"
            }
            else -> {
                ""
            }
        }

        binding.tvType.text = type
    }

    private fun sendToGroup(tid: String, sessionType: Int) {
        val shareGroupListInfo = shareBean.shareGroupListInfo ?: return
        // Picks the attachment class by fromType: 1 game, 2 community, 3 topic, 4 wiki. Any other
        // value yields null.
        val customAttachment: CustomAttachment? = when(shareBean.fromType) {
            1 -> {
                GameInfoAttachment(
                    shareGroupListInfo.shareTitle,
                    shareGroupListInfo.sharePicture,
                    shareBean.id,
                    2,
                    UserManager.getInstance().userData?.id ?: "",
                )
            }
            2 -> {
                // Resets the vote status and every option status to 0 on the voteDetail object
                // held by shareBean, so the change stays in that object after the send.
                shareGroupListInfo.voteDetail?.run {
                    this.status = 0
                    for (option in this.voteOptions) {
                        option.status = 0
                    }
                }

                CommunityAttachment(
                    shareGroupListInfo.leftHorn,
                    shareGroupListInfo.shareTitle,
                    shareGroupListInfo.shareText,
                    shareGroupListInfo.sharePicture,
                    shareGroupListInfo.commentUrl,
                    shareGroupListInfo.shareUser,
                    shareGroupListInfo.getGameNameByEmpty(),
                    shareGroupListInfo.shareGroupPrefix,
                    shareGroupListInfo.shareGroupSuffix,
                    shareGroupListInfo.linkId,
                    UserManager.getInstance().userData?.id ?: "",
                    2,
                    shareGroupListInfo.voteDetail,
                    rightHorn = shareGroupListInfo.rightHorn,
                    topicType = shareGroupListInfo.topicType
                )
            }
            3 -> {
                TopicAttachment(
                    shareGroupListInfo.getGameNameByEmpty(),
                    shareGroupListInfo.shareGroupPrefix,
                    shareGroupListInfo.shareGroupSuffix,
                    shareGroupListInfo.shareTitle,
                    shareBean.id,
                    shareGroupListInfo.sharePicture,
                    from_type = 2,
                )
            }
            4 -> {
                WikiAttachment(
                    shareGroupListInfo.shareTitle,
                    shareGroupListInfo.sharePicture,
                    (0 == shareGroupListInfo.haveVideo).takeIf { it }?.run { "0" } ?: "1",
                    shareGroupListInfo.shareSource,
                    shareGroupListInfo.commentUrl,
                    shareBean.id,
                    shareGroupListInfo.getGameNameByEmpty(),
                    shareGroupListInfo.shareGroupPrefix,
                    shareGroupListInfo.shareGroupSuffix,
                    shareGroupListInfo.shareUser,
                    from_type = 2,
                )
            }
            else -> null
        }

        // With an unknown fromType nothing is sent, no result is shown and the dialog stays open.
        if (customAttachment == null) {
            return
        }

        // The room's integer sessionType is converted through MessageServiceFactory before the
        // message is created.
        val customMessage = NimManager.getInstance().createCustomMessage2(
            tid,
            MessageServiceFactory.sessionTypeOf(sessionType),
            customAttachment
        )

        // The callback is handed over with the message. A reason with text is shown at once as an
        // error; an empty reason leaves the outcome to ShareSendCallback.
        val reason = ShareUtil
            .getInstance()
            .getGroupSendBlockReason(
                mContext,
                tid,
                customMessage,
                ShareSendCallback(
                    customMessage, tid, this
                )
            )
        if (reason.hasText()) {
            showShareResult(reason)
        }
    }

    /**
     * An empty errMsg means success, and any text is shown as the failure reason.
     */
    private fun showShareResult(errMsg: String) {
        if (shareBean.fromType != 3 && shareBean.fromType != 1) {
            // Posts true on success and false on error under the "h5_weixin_share_result" tag, but
            // only for fromType values other than 1 and 3.
            EventBus.getDefault().post(TextUtils.isEmpty(errMsg), "h5_weixin_share_result")
        }
        val shareGroupListInfo = shareBean.shareGroupListInfo
        if (shareGroupListInfo != null) {
            val shareGroupItemBean = shareGroupListInfo.roomList[selectPosition]
            // Uses commentUrl when it has text, except for fromType 4, which always uses the id.
            // For example, fromType 2 with a commentUrl reports that url, while fromType 4 reports
            // shareBean.id.
            val shareUrl = if (shareGroupListInfo.commentUrl.hasText() && shareBean.fromType != 4) {
                shareGroupListInfo.commentUrl
            } else {
                shareBean.id
            }

            statusDialog?.dismiss()
            NimShareStatusDialog(
                context = context,
                tid = shareGroupItemBean.tId,
                teamName = shareGroupItemBean.roomName,
                clickFrom = shareBean.fromType,
                shareContent = shareUrl,
                error = errMsg,
                seesionType = shareGroupItemBean.sessionType
            ).also {
                this.statusDialog = it
                it.show()
            }
        }
        // This dialog is dismissed even when shareGroupListInfo is null and no status dialog was
        // shown.
        dismiss()
    }

    override fun createBinding(): DialogShapeToGroupBinding = DialogShapeToGroupBinding.inflate(layoutInflater)

    /**
     * Keeps the message, the team id and the dialog so that each outcome can update IM state and
     * report back through showShareResult.
     */
    private class ShareSendCallback(
        private val message: IMMessage,
        private val teamId: String,
        private val dialog: ShareToGroupDialog
    ): RequestCallback<Void?> {
        // On success the message is stored as pending, observers are notified and the team is
        // subscribed before the success result is shown.
        override fun onSuccess(v: Void?) {
            NimManager
                .getInstance()
                .pendingMessage = message

            ReceiverUtil
                .getInstance()
                .notifyObservers(message)
            ShareUtil
                .getInstance()
                .subscribeTid(teamId)

            dialog.showShareResult("")
            dialog.dismiss()
        }

        override fun onFailed(code: Int) {
            // The mute check uses shareBean.sessionType. A muted room shows the mute message and
            // keeps the local message.
            if (ReceiverUtil.getInstance().isTeamMuted(teamId, dialog.shareBean.sessionType)) {
                val errMsg = BTApp.getContext().getString(R.string.string_group_away_mute)
                dialog.showShareResult(errMsg)
            } else {
                // Other failures append the numeric code to the error text, so code 802 gives the
                // message followed by "802". The local copy of the message is then deleted.
                dialog.showShareResult(BTApp.getContext().getString(R.string.string_nim_code_error) + code)
                dialog.dismiss()

                // 删除这一条消息
                NimManager.getInstance().deleteLocalMessage(message)
            }
        }

        // An exception shows the cloud error message, and the local message is not deleted.
        override fun onException(exception: Throwable?) {
            val errMsg = BTApp.getContext().getString(R.string.string_nim_cloud_error)
            dialog.showShareResult(errMsg)
            dialog.dismiss()
        }
    }
}
