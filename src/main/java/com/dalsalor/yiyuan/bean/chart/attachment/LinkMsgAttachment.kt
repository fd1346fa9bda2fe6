/*
 * Holds a picture-and-text link message with three extra text fields. parseOtherData reads them
 * from JSON and packOtherData writes them back, using the same three key constants.
 */
package com.dalsalor.yiyuan.bean.chart.attachment

import org.json.JSONObject

/**
 * 图文链接消息（custom_type 14）：[content] 为标题文字，[link] 为展示的链接文字，点击文字打开
 * [link_href]，点击图片打开 [img_jump]（打不开时看大图 img）。[clickLink] 只在本地记下最近一次
 * 点击的链接，供点击上报读取，不随消息发送。
 */
class LinkMsgAttachment(
    var content: String? = "",
    var link_href: String? = "",
    var img_jump: String? = "",
) : AttachmentBase(attachmentType = CustomAttachParser.LINK_TYPE_MESSAGE) {

    var clickLink: String? = null

    /**
     * optString turns a missing key into an empty string, so after parsing these fields are never
     * null even if the sender omitted them.
     */
    override fun parseOtherData(data: JSONObject) {
        content = data.optString(KEY_CONTENT)
        link_href = data.optString(KEY_LINK_HREF)
        img_jump = data.optString(KEY_IMG_JUMP)
    }

    /**
     * A field that is null is not written: org.json's put with a null value removes the key, and
     * parseOtherData then reads it back as empty.
     */
    override fun packOtherData(basePackData: JSONObject): JSONObject {
        basePackData.put(KEY_CONTENT, content)
        basePackData.put(KEY_LINK_HREF, link_href)
        basePackData.put(KEY_IMG_JUMP, img_jump)
        return basePackData
    }

    companion object {
        const val KEY_CONTENT = "content"
        const val KEY_LINK_HREF = "link_href"
        const val KEY_IMG_JUMP = "img_jump"
    }
}
