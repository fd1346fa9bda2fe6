/*
 * Holds the link-card fields shared by custom message attachments and converts them to and from a
 * JSONObject. packData and parseData handle the shared keys first. They then call the subclass
 * hooks packOtherData and parseOtherData, so each subclass reads or writes only its own keys in
 * the same object.
 */
package com.dalsalor.yiyuan.bean.chart.attachment

import org.json.JSONObject

/**
 * 自定义消息附件Base 类
 */
abstract class AttachmentBase(var title: String? = "",
                              var desc: String? = "",
                              var img: String? = "",
                              var link: String? = "",
                              var from_type:Int = 0,
                              attachmentType: Int,
                              var senderPlatformId: String? = "")
    : CustomAttachment(attachmentType) {

    /**
     * A null string field is dropped rather than written, because org.json's put removes a key
     * whose value is null.
     */
    override fun packData(): JSONObject {
        val data = JSONObject()
        data.put(KEY_TITLE, title)
        data.put(KEY_DESC, desc)
        data.put(KEY_IMG, img)
        data.put(KEY_LINK, link)
        data.put("from_type", from_type)
        data.put("sender_platform_id", senderPlatformId)
        // The subclass writes into the same object, and its return value is ignored.
        packOtherData(data)
        return data
    }

    /**
     * A missing key reads as an empty string or 0, so no field is left null. If a hook throws,
     * fields already read keep their new values.
     */
    override fun parseData(data: JSONObject) {
        try {
            title = data.optString(KEY_TITLE)
            desc = data.optString(KEY_DESC)
            img = data.optString(KEY_IMG)
            link = data.optString(KEY_LINK)
            from_type = data.optInt("from_type")
            senderPlatformId = data.optString("sender_platform_id")
            parseOtherData(data)
        } catch (e: Exception) {
        }

    }

    /**
     * 解析剩余数据
     * @param data data
     */
    abstract fun parseOtherData(data: JSONObject)

    /**
     * 封装剩余数据
     * @param basePackData json
     * @return json
     */
    abstract fun packOtherData(basePackData: JSONObject): JSONObject

    companion object {
        const val KEY_TITLE = "link_title"
        const val KEY_DESC = "link_desc"
        const val KEY_IMG = "link_img"
        const val KEY_LINK = "link_content"
    }
}
