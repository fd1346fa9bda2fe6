package com.dalsalor.yiyuan.bean.chart.attachment

import com.dalsalor.yiyuan.bean.chart.emoji.CollectEmojiBean
import com.dalsalor.yiyuan.utils.GsonUtils
import org.json.JSONObject

/**
 * 大表情消息（custom_type 70001）：整份 [CollectEmojiBean] 用 Gson 序列化后作为 custom_data。
 */
class EmojiImgAttachment(
    var data: CollectEmojiBean? = null
) : CustomAttachment(CustomAttachParser.ITEM_MESSAGE_IMG_EMOJI) {

    /** A null bean packs as an empty object. */
    override fun packData(): JSONObject {
        return data?.let { JSONObject(GsonUtils.toJson(it)) } ?: JSONObject()
    }

    override fun parseData(data: JSONObject) {
        this.data = GsonUtils.fromJson(data.toString(), CollectEmojiBean::class.java)
    }
}
