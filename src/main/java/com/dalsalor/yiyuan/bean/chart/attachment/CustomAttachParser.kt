/*
 * Turns the raw JSON of a custom chat message into the matching CustomAttachment subclass for the
 * NetEase IM SDK's MsgAttachmentParser. parse expects an envelope whose custom_type selects the
 * subclass and whose custom_data is handed to that instance's fromJson. The companion's packData
 * builds the same envelope, so the two must agree on both key names. The type codes in the
 * companion tie each attachment class to its wire format.
 */
package com.dalsalor.yiyuan.bean.chart.attachment

import android.text.TextUtils
import android.util.Log
import com.dalsalor.yiyuan.utils.AppLogUtil
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser
import org.json.JSONObject

/**
 * 自定义消息类型解析器
 */
class CustomAttachParser : MsgAttachmentParser {

    override fun parse(json: String?): MsgAttachment? {
        var msgAttachment: CustomAttachment? = null

        // Null or empty input returns null without any parsing attempt.
        if (TextUtils.isEmpty(json)) {
            return msgAttachment
        }

        try {
            Log.d("CustomAttachParser", "parse->$json")

            val jsonObject = JSONObject(json!!)
            // A missing custom_type reads as 0 and a missing custom_data as null, and a null
            // dataObject is still passed on to fromJson.
            val type = jsonObject.optInt("custom_type")
            val dataObject = jsonObject.optJSONObject("custom_data")

            // The first matching branch wins. A code that matches no branch leaves msgAttachment
            // null, so parse returns null.
            when (type) {
                LINK_TYPE -> {
                    msgAttachment = LinkAttachment()
                }
                LINK_TYPE_GAME_INFO -> {
                    msgAttachment = GameInfoAttachment()
                }
                TOPIC_TYPE -> {//话题
                    msgAttachment = TopicAttachment()
                }
                LINK_TYPE_MESSAGE -> {//消息
                    msgAttachment = LinkMsgAttachment()
                }

                COMMUNITY -> {//社区
                    msgAttachment = CommunityAttachment()
                }
                RICH_TEXT -> {//富文本
                    msgAttachment = RichTextAttachment()
                }
                WIKI_TYPE -> {//WIKI
                    msgAttachment = WikiAttachment()
                }

                // Both red-envelope record codes share one class, which keeps the actual code
                // through attachmentType.
                RED_ENVELOPE_MSG, RED_ENVELOPE_COIN_MSG -> {//红包 记录
                    msgAttachment = RedEnvelopeMsgAttachment(attachmentType = type)
                }
                RED_PACKET, RED_PACKET_COIN,

                -> {//红包
                    msgAttachment = RedPacketAttachment(attachmentType = type)
                }

                /**
                 * 本地的 级别   称号
                 */
                LEVEL_TITLE_ENTRANCE -> {
                    msgAttachment = LocalTitleLevelAttachment()
                }

                //70001   70002  70003 自定义的
                ITEM_MESSAGE_IMG_EMOJI -> {//表情
                    msgAttachment = EmojiImgAttachment()
                }
                WIKI_INDIVIDUAL_TYPE -> {//wiki 客服
                    msgAttachment = WikiIndividualAttachment()
                }
                MESSAGE_TRAN_TOPIC_TIPS -> {//切换话题提示的 消息
                    msgAttachment = TranTopicNoticeAttachment()
                }
            }

            // If fromJson throws, the instance already created is still returned below, with
            // whatever it had read.
            msgAttachment?.fromJson(dataObject)
        } catch (e: Exception) {
            // Malformed JSON throws in the JSONObject constructor before any instance exists, so
            // that case returns null after logging.
            AppLogUtil.logError("----CustomAttachParser----", "自定义类型错误,e=$e")
        }

        return msgAttachment
    }

    companion object {
        /**
         * These four codes come from enum values, so unlike the const codes they are read when the
         * class is initialized.
         */
        val RED_ENVELOPE_MSG: Int = RedPacketRecRecordType.NORMAL.type

        val RED_ENVELOPE_COIN_MSG: Int = RedPacketRecRecordType.YUAN_COIN.type

        val RED_PACKET: Int = RedPacketType.NORMAL.type

        val RED_PACKET_COIN: Int = RedPacketType.YUAN_COIN.type

        const val LINK_TYPE_GAME_TIPS: Int = 1 //游戏
        const val LINK_TYPE: Int = 10 //网页 层主中奖
        const val LINK_TYPE_GAME_INFO: Int = 11 //游戏信息 礼包图片
        const val TOPIC_TYPE: Int = 13 //话题
        const val LINK_TYPE_MESSAGE: Int = 14 //消息
        const val COMMUNITY: Int = 12 //社区
        const val RICH_TEXT: Int = 15 //富文本
        const val WIKI_TYPE: Int = 16 //WIKI

        const val LEVEL_TITLE_ENTRANCE: Int = 60001 //本地的 级别 称号

        const val ITEM_MESSAGE_IMG_EMOJI: Int = 70001 //表情
        const val WIKI_INDIVIDUAL_TYPE: Int = 70002 //wiki 客服转让数据的
        const val MESSAGE_TRAN_TOPIC_TIPS: Int = 70003 //切换话题提示

        private const val TAG = "----CustomAttachParser----"

        /**
         * custom_data is left out when data is null, and parse then reads it back as a null
         * dataObject.
         */
        fun packData(type: Int, data: JSONObject?): String {
            val jsonObject = JSONObject()
            jsonObject.put("custom_type", type)
            if (data != null) {
                jsonObject.put("custom_data", data)
            }
            return jsonObject.toString()
        }
    }
}
