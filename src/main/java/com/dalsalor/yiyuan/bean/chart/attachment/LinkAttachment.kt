/*
 * Builds a link card whose title, description, image, link, sender type and platform id are all
 * passed to AttachmentBase, with the link card type.
 */
package com.dalsalor.yiyuan.bean.chart.attachment

import org.json.JSONObject

/**
 * 网页链接卡片（custom_type 10）：标题、描述、图片和链接，全部是 [AttachmentBase] 的公共字段。
 */
class LinkAttachment(
    title: String? = "",
    desc: String? = "",
    img: String? = "",
    link: String? = "",
    from_type: Int = 0,
    senderPlatformId: String? = "",
) : AttachmentBase(title, desc, img, link, from_type, CustomAttachParser.LINK_TYPE, senderPlatformId) {

    override fun parseOtherData(data: JSONObject) {}

    /**
     * Returns the base JSON unchanged, so a packed link card holds only the base fields.
     */
    override fun packOtherData(basePackData: JSONObject): JSONObject = basePackData
}
