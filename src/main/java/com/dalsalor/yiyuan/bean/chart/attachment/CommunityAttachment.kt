/*
 * Carries a community share card in a chat message: the shared link fields plus group labels,
 * corner badges, vote data, topic images and jump settings. packData writes each field under a
 * fixed key into a flat JSONObject, and parseData reads the same keys back. A key renamed on one
 * side must therefore be renamed on the other. The vote info is the only structured value: it is
 * written as a Gson JSON string, and parseVoteInfo turns it back into a VoteInfoBean.
 */
package com.dalsalor.yiyuan.bean.chart.attachment

import android.util.Log
import com.dalsalor.yiyuan.bean.chart.share.VoteInfoBean
import com.dalsalor.yiyuan.utils.GsonUtils
import org.json.JSONObject

/**
 * 社区的自定义消息附件
 */
class CommunityAttachment(
    var leftHorn: String = "",//左上角
    var title: String? = "",
    var desc: String? = "",
    var img: String? = "",
    var link: String? = "",
    var nimName: String? = "",
    var group: String? = "",
    var groupPrefix: String? = "",
    var groupSuffix: String? = "",
    var id: String? = "",
    var senderPlatformId: String? = "",
    var from_type: Int = -1,
    var voteInfo: VoteInfoBean? = null,
    var extField: String? = "",
    var state: Int = 0,
    var ext2Id: String? = "",
    var ext2Field: String? = "",
    var rightHorn: String? = "",//右下角
    var imageNum: Int = 0,//图片总数
    var linkMsgType: Int = 0,//消息类型
    var topicType: Int = 2,//话题类型，默认 2
    var topicImgList: String = "",//话题贴的图片组
    var hotTopicMessageId: String = "",//热门话题MessageId
    var hotTopicShareNickName: String = "",//热门话题分享人昵称
    var linkJumpType: Int = 3 //社区分享链接跳转类型
) : CustomAttachment(CustomAttachParser.COMMUNITY) {

    /**
     * Accepts either a JSON string or a nested object, since both give JSON text through toString.
     * A missing key (null) or a null Gson result leaves voteInfo unchanged, and parse errors are
     * only logged.
     */
    private fun parseVoteInfo(obj: Any?) {
        obj?.apply {
            try {
                val voteInfoBean = GsonUtils.fromJson(obj.toString(), VoteInfoBean::class.java)
                voteInfoBean?.let {
                    this@CommunityAttachment.voteInfo = it
                }
            } catch (e: Exception) {
                Log.e("CommunityAttachment", "error:${e.message}")
            }
        }
    }

    override fun packData(): JSONObject {
        val data = JSONObject()
        data.put(AttachmentBase.KEY_TITLE, title)
        data.put(AttachmentBase.KEY_DESC, desc)
        data.put(AttachmentBase.KEY_IMG, img)
        data.put(AttachmentBase.KEY_LINK, link)
        data.put("user_nim_name", nimName)
        data.put("group", group)
        data.put("group_prefix", groupPrefix)
        data.put("group_suffix", groupSuffix)
        data.put("link_id", id)
        data.put("sender_platform_id", senderPlatformId)
        // Written only when voteInfo is set, so a card without a vote has no key_vote_info entry.
        voteInfo?.run { data.put("key_vote_info", GsonUtils.toJson(this)) }
        data.put("from_type", from_type)
        data.put("extField", extField)
        data.put("state", state)
        data.put("ext2Id", ext2Id)
        data.put("ext2Field", ext2Field)
        data.put("right_horn", rightHorn)
        data.put("link_img_Num", imageNum)
        data.put("left_horn", leftHorn)
        data.put("link_msg_type", linkMsgType)
        data.put("topicType", topicType)
        data.put("link_img_list", topicImgList)
        data.put("hot_topic_message_id", hotTopicMessageId)
        data.put("hot_topic_share_nick_name", hotTopicShareNickName)
        data.put("link_jump_type", linkJumpType)
        return data
    }

    /**
     * Absent keys read as empty strings and 0, not as the constructor defaults. For example,
     * from_type becomes 0 rather than -1, while topicType and linkJumpType pass explicit fallbacks
     * of 2 and 3 to match their defaults.
     */
    override fun parseData(data: JSONObject) {
        try {
            leftHorn = data.optString("left_horn")
            title = data.optString(AttachmentBase.KEY_TITLE)
            desc = data.optString(AttachmentBase.KEY_DESC)
            img = data.optString(AttachmentBase.KEY_IMG)
            link = data.optString(AttachmentBase.KEY_LINK)
            nimName = data.optString("user_nim_name")
            group = data.optString("group")
            groupPrefix = data.optString("group_prefix")
            groupSuffix = data.optString("group_suffix")
            id = data.optString("link_id")
            senderPlatformId = data.optString("sender_platform_id")
            from_type = data.optInt("from_type")
            // Called in the middle of the sequence; it catches its own errors, so a bad vote
            // payload does not stop the later fields from being read.
            parseVoteInfo(data.opt("key_vote_info"))
            extField = data.optString("extField")
            state = data.optInt("state")
            ext2Id = data.optString("ext2Id")
            ext2Field = data.optString("ext2Field")
            rightHorn = data.optString("right_horn")
            imageNum = data.optInt("link_img_Num")
            linkMsgType = data.optInt("link_msg_type")
            topicType = data.optInt("topicType", 2)
            topicImgList = data.optString("link_img_list")
            hotTopicMessageId = data.optString("hot_topic_message_id")
            hotTopicShareNickName = data.optString("hot_topic_share_nick_name")
            linkJumpType = data.optInt("link_jump_type", 3)
        } catch (e: Exception) {
            // Any other failure stops the sequence, and fields read before it keep their new
            // values.
            e.printStackTrace()
        }
    }
}
