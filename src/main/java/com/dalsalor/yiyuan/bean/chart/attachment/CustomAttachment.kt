package com.dalsalor.yiyuan.bean.chart.attachment

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import org.json.JSONObject

/**
 * 自定义消息附件的基类。[type] 即消息体里的 custom_type；线上格式为
 * {"custom_type": type, "custom_data": packData()}，由 [CustomAttachParser] 按 custom_type 建出子类后用
 * [fromJson] 读回 custom_data。
 */
abstract class CustomAttachment(val type: Int) : MsgAttachment {

    /** Fills the fields from custom_data; a null object leaves them unchanged. */
    fun fromJson(data: JSONObject?) {
        if (data != null) {
            parseData(data)
        }
    }

    override fun toJson(send: Boolean): String {
        return CustomAttachParser.packData(type, packData())
    }

    /** The fields as the custom_data object. */
    abstract fun packData(): JSONObject

    /** Reads the fields back from a custom_data object written by [packData]. */
    abstract fun parseData(data: JSONObject)
}
