/*
 * Stores a whole RedPacketBean as the attachment data by round-tripping it through a JSON string.
 */
package com.dalsalor.yiyuan.bean.chart.attachment

import com.dalsalor.yiyuan.bean.chart.bean.RedPacketBean
import com.dalsalor.yiyuan.utils.GsonUtils
import org.json.JSONObject

/**
 * 红包 / 红包预约卡片（custom_type 10011 积分/代金券、10012 源币）：整份 [RedPacketBean] 用 Gson
 * 序列化后作为 custom_data。其中 redEnvelopeBean 是点开后向服务器取回的状态，随消息一起存在本地。
 */
class RedPacketAttachment(
    var data: RedPacketBean? = null,
    attachmentType: Int = RedPacketType.NORMAL.type,
) : CustomAttachment(attachmentType) {

    override fun packData(): JSONObject {
        // A null bean packs as an empty object; otherwise the bean's JSON text is parsed into a
        // JSONObject.
        return data?.let { JSONObject(GsonUtils.toJson(it)) } ?: JSONObject()
    }

    override fun parseData(data: JSONObject) {
        // this.data is needed because the parameter named data shadows the property, and a Kotlin
        // parameter cannot be assigned.
        this.data = GsonUtils.fromJson(data.toString(), RedPacketBean::class.java)
    }
}
