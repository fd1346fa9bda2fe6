/*
 * Builds analytics payloads for taps on and displays of IM message attachments and sends them
 * through GGSMD. getData turns each supported attachment class into a map with share content type,
 * content, sender id, share way, red envelope state and message label, and returns null for any
 * other attachment. reportClickCount and reportShowCount read that map by key and cast each value,
 * so the key names and value types must stay in step with getData. For community comment cards,
 * getCommunityReplayType recomputes type and content from the message's remote extension.
 * createCommunityVote separately builds a VotePostBean from a community attachment and a list of
 * vote ids.
 */
package com.dalsalor.yiyuan.bean.chart.report

import android.text.TextUtils
import android.util.Log
import com.alibaba.fastjson.JSON
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.bean.chart.VotePostBean
import com.dalsalor.yiyuan.bean.chart.attachment.CommunityAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.GameInfoAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.LinkAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.LinkMsgAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.RedPacketAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.RichTextAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.TopicAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.WikiAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.WikiIndividualAttachment
import com.dalsalor.yiyuan.bean.collect.CommunityReplyReportBean
import com.dalsalor.yiyuan.bean.message.TopicReplyBean
import com.dalsalor.yiyuan.main.chat.helper.LinkHelper
import com.dalsalor.yiyuan.main.chat.model.helper.MessageSenderHelper
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.dalsalor.yiyuan.utils.GsonUtils
import com.dalsalor.yiyuan.utils.StringUtils
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.model.IMMessage
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * im 消息链接点击报表上传埋点
 */
object ImMessageLinkReporter {

    /**
     * Used only by the debug log in reportShowCount.
     */
    private const val tag = "ImMessageLinkReporter"

    /**
     * Builds the share type and content for a community comment. It starts from type "6" and the
     * post id, and each non-empty reply level in the "ext_data" remote extension adds its id. For
     * example, with extDesc set and ext2Desc empty the result is "6,3" with "postId,extId".
     */
    private fun getCommunityReplayType(
        message: IMMessage,
        attachment: CommunityAttachment,
        type: Int,
        enterType: Int,
    ): CommunityReplyReportBean {
        var shareType = "6"
        var shareContent = ""

        // Created with defaults first so that a null parse result or an exception still returns
        // the post-level values.
        val data = CommunityReplyReportBean(shareType, attachment.id ?: "")
        try {
            shareContent = attachment.id ?: ""

            message.remoteExtension?.get("ext_data")?.let {
                // The extension value is serialized back to a JSON string so that Gson can parse
                // it into TopicReplyBean.
                val extData = JSON.toJSONString(it)
                val communityExtend = GsonUtils.fromJson(extData, TopicReplyBean::class.java)
                    ?: return data

                shareType = "6"
                if (StringUtils.hasText(communityExtend.extDesc)) {
                    shareType += ",3"
                    shareContent = "${attachment.id},${communityExtend.extId}"
                }
                if (StringUtils.hasText(communityExtend.ext2Desc)) {
                    // A second reply level gives three entries, for example "6,3,6" with
                    // "postId,extId,ext2Id".
                    shareType = "6,3,6"
                    shareContent = "${attachment.id},${communityExtend.extId},${communityExtend.ext2Id}"
                }
                // On the entry path where enterType is 1, type picks the single level: 0 the post,
                // 1 the first reply, 2 the second reply. Any other type value keeps the combined
                // strings.
                if (enterType == 1) {
                    when (type){
                        0->{
                            shareType = "6"
                            shareContent = "${attachment.id}"
                        }
                        1->{
                            shareType = "3"
                            shareContent = "${communityExtend.extId}"
                        }
                        2->{
                            shareType = "6"
                            shareContent = "${communityExtend.ext2Id}"
                        }
                    }
                }
            }

            // Written only after every branch has run; an exception before this point leaves the
            // bean with its constructor values.
            data.shareType = shareType
            data.commentId = shareContent
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return data
    }

    /**
     * 获取消息点击关联数据
     */
    fun getData(attachment: MsgAttachment, message: IMMessage, replayType: Int, enterType: Int): Map<String, Any?>? {
        // Content type defaults to "0" and the label to 4. shareWay has no default, so each
        // accepted branch must assign it, and the final else returns null instead.
        var shareContentType = "0"
        var shareContent: String? = null
        var senderPlatformId: String? = null
        var shareWay: Int
        var redEnvelopeState: Int? = null
        var messgaeLabel = 4


        // Shared by link and rich-text cards. An http link gives type "2" with the link itself. An
        // in-app link whose "type" parameter is "3" gives type "0" with its gameid. Other in-app
        // links keep the current values. An empty link gives "-1" with null content. The sender id
        // is always taken from the argument.
        fun handleLink(clickLink: String?, senderPlatformId1: String?) {
            if (!clickLink.isNullOrEmpty()){
                if (LinkHelper.isHttpLink(clickLink)) {
                    //外部链接
                    shareContentType = "2"
                    shareContent = clickLink
                } else {
                    //站内链接
                    val params = LinkHelper.parseLinkParams(clickLink)
                    if (params["type"] == "3") {
                        //游戏详情
                        shareContentType = "0"
                        shareContent = params["gameid"]
                    }
                }
            }else{
                //未配置链接
                shareContentType = "-1"
                shareContent = null
            }
            senderPlatformId = senderPlatformId1
        }

        if (attachment is LinkAttachment) {
            shareContentType = "2"
            shareContent = attachment.link

            senderPlatformId = attachment.senderPlatformId
            shareWay = attachment.from_type

        } else if (attachment is WikiAttachment) {
            shareContentType = "4"
            shareContent = attachment.id

            senderPlatformId = attachment.senderPlatformId
            shareWay = attachment.from_type

        } else if (attachment is LinkMsgAttachment) {
            val clickLink = attachment.clickLink
            handleLink(clickLink, attachment.senderPlatformId)

            shareWay = attachment.from_type
        } else if (attachment is RichTextAttachment) {
            val clickLink = attachment.clickLink
            handleLink(clickLink, attachment.senderPlatformId)

            shareWay = attachment.from_type
        } else if (attachment is TopicAttachment) {
            shareContentType = "1"
            shareContent = attachment.link

            senderPlatformId = attachment.senderPlatformId
            shareWay = attachment.from_type

        } else if (attachment is CommunityAttachment) {
            shareContentType = "3"
            shareContent = attachment.id

            senderPlatformId = attachment.senderPlatformId
            shareWay = attachment.from_type

            // States 9 and 10 fall back to the current user's id when the card has no sender.
            // State 9 then sets share way 2, and state 11 sets share way 1.
            if (attachment.state == 9 || attachment.state == 10){
                //没有发送者时使用当前用户 id
                if (TextUtils.isEmpty(senderPlatformId)){
                    senderPlatformId = AppSessionHelper.getUserId()
                }
                if (attachment.state == 9){
                    shareWay = 2
                }
            }

            if (attachment.state == 11) {
                shareWay = 1
            }

            // This runs after the state 9/10 block, so share way -1 here overrides the earlier
            // value for comments.
            if (attachment.state == 10){
                //评论：类型和内容按回复层级重新计算
                val shareType1 = getCommunityReplayType(message, attachment, replayType, enterType)
                shareContentType = shareType1.shareType
                shareContent = shareType1.commentId
                shareWay = -1
            }

            //按贴子类型确定消息标签
            messgaeLabel = when (attachment.topicType) {
                0 -> 1
                1 -> 2
                5 -> 3
                else -> 4
            }

        } else if (attachment is GameInfoAttachment) {
            shareContentType = "0"
            shareContent = attachment.link

            senderPlatformId = attachment.senderPlatformId
            shareWay = attachment.from_type
        } else if (attachment is RedPacketAttachment) {
            // When the packet data is missing, content and sender become empty strings and the
            // state stays null.
            val data = attachment.data

            shareContentType = "5"
            shareContent = data?.pollingId ?: ""
            senderPlatformId = data?.senderPlatformId ?: ""
            redEnvelopeState = data?.redEnvelopeBean?.status

            shareWay = 1
        } else if (attachment is WikiIndividualAttachment) {
            shareContentType = "7"
            val wikiData =  attachment.wikiData
            // The ids of all entries are joined with commas, so ids a and b give "a,b". A null
            // list gives null, which the map stores as "".
            shareContent = wikiData?.dataList?.map { v->
                v.id
            }?.joinToString(",")

            senderPlatformId = wikiData?.sendUserId
            shareWay = 1
        } else {
            return null
        }

        // Null content becomes "" and a null sender becomes "0", which keeps the String casts in
        // the report methods from failing on these keys. red_envelope_state is null for everything
        // except red packets.
        return hashMapOf(
            "share_content_type" to shareContentType,
            "share_content" to (shareContent ?: ""),
            "sender_id" to (senderPlatformId ?: "0"),
            "share_way" to shareWay,
            "red_envelope_state" to redEnvelopeState,
            "messgae_label" to messgaeLabel,

            )
    }

    /**
     * 上报点击数
     */
    fun reportClickCount(message: IMMessage, enterType: Int = 0, shareContent: String? = null) {

        // GlobalScope ties the work to no lifecycle. The caller returns at once while
        // awaitUserInfo suspends.
        GlobalScope.launch {
            val attachment = message.attachment ?: return@launch
            // This method's enterType is passed as getData's replayType, and the constant 1 is
            // passed as its enterType. Click reports therefore narrow community comments to the
            // tapped level.
            val data = getData(attachment, message, enterType, 1) ?: return@launch

            val receiverUtil = ReceiverUtil.instance
            val account = message.fromAccount
            val senderInfo = receiverUtil.awaitUserInfo(account)

            // The nickname comes from the team alias first, then the user info name, then "".
            val nickName = receiverUtil.getSenderTeamAlias(account)
                ?: senderInfo?.name
                ?: ""
            // A shareContent passed in by the caller replaces the computed share_content. The
            // casts depend on getData storing Strings for sender_id, share_content_type and
            // share_content, and an Int for share_way.
            GGSMD.reportMessageLinkClick(
                NimManager.getInstance().roomId,
                NimManager.getInstance().roomName,
                MessageSenderHelper.getSenderNick(message),
                senderInfo?.account ?: "",
                nickName,
                data["sender_id"] as String,
                data["share_content_type"] as String,
                shareContent ?: (data["share_content"] as String),
                data["share_way"] as Int,
                data["red_envelope_state"] as Int?,
                data["messgae_label"] as Int?,

                )
        }
    }

    /**
     * 只处理贴子类型的
     */
    fun createCommunityVote(message: IMMessage, voteIdList: MutableList<String>? = null): VotePostBean {
        // The title defaults to the message text. A CommunityAttachment replaces it with its link.
        // Any other attachment leaves the platform id and topic id empty.
        var title = message.content
        var fromPlatformId = ""
        var topicId = ""

        message.attachment?.let {
            if (it is CommunityAttachment) {
                fromPlatformId = it.senderPlatformId ?: ""
                topicId = it.id ?: ""
                title = it.link ?: ""
            }
        }

        // Joins the vote ids with commas, so ["a","b","c"] gives "a,b,c". A null or empty list
        // leaves the builder null, and the result is "".
        var voteString: StringBuilder? = null
        voteIdList?.forEach { item ->
            if (voteString == null) {
                voteString = StringBuilder(item)
                return@forEach
            }
            voteString?.append(",$item")
        }

        return VotePostBean(
            NimManager.getInstance().roomId,
            NimManager.getInstance().roomName,
            message.uuid ?: "",
            message.fromAccount ?: "",
            message.fromNick ?: "",
            title,
            fromPlatformId,
            topicId,
            voteResult = voteString?.toString() ?: ""
        )
    }

    /**
     * 上报显示数
     */
    fun reportShowCount(message: IMMessage) {
        val attachment = message.attachment ?: return

        // Show reports pass 0 for both flags, so community comments keep their combined
        // multi-level type and content.
        val data = getData(attachment, message, 0, 0) ?: return
        val shareContent = message.content
        // When a community message's text passes StringUtils.isIdContent, the post id is reported
        // in place of the text.
        val shareContent2 = if (attachment is CommunityAttachment && StringUtils.isIdContent(shareContent)) {
            //社区消息在此情况下上报贴子 id
            attachment.id
        } else {
            shareContent
        }
        Log.d(tag, "reportShowCount: ${attachment.javaClass.simpleName}")
        GGSMD.reportMessageLinkExpose(
            NimManager.getInstance().roomId,
            NimManager.getInstance().roomName,
            message.uuid,
            message.fromAccount,
            message.fromNick,
            shareContent2,
            data["sender_id"] as String,
            data["share_content_type"] as String,
            data["share_content"] as String,
            data["share_way"] as Int,
            data["messgae_label"] as Int?,

            )

    }
}
