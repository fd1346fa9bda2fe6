/*
 * Holds a rich text card message and converts it to and from JSON; packData and parseData must use
 * the same keys, such as link_content and link_img.
 */
package com.dalsalor.yiyuan.bean.chart.attachment

import org.json.JSONObject

class RichTextAttachment(
    var content: String? = "",
    var img: String? = "",
    var img_jump: String? = "",
    var senderPlatformId: String? = "", // 发送方平台ID
    var from_type: Int = -1
) : CustomAttachment(15) {

    /**
     * Neither packed nor parsed, so it is lost across a JSON round trip.
     */
    var clickLink: String? = null

    override fun packData(): JSONObject {
        val data = JSONObject()
        data.put("link_content", content)
        data.put("link_img", img)
        data.put("link_img_jump", img_jump)
        data.put("sender_platform_id", senderPlatformId)
        data.put("from_type", from_type)
        return data
    }

    override fun parseData(data: JSONObject) {
        try {
            content = data.optString("link_content")
            img = data.optString("link_img")
            img_jump = data.optString("link_img_jump")
            senderPlatformId = data.optString("sender_platform_id")
            // A missing key gives 0 here and empty strings above, not the constructor defaults.
            from_type = data.optInt("from_type")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
