/*
 * Holds a shared topic card with its group label parts, title, link and image, and converts it to
 * and from JSON. packData and parseData use matching keys, so a key renamed in one must be renamed
 * in the other.
 */
package com.dalsalor.yiyuan.bean.chart.attachment

import org.json.JSONObject

class TopicAttachment(
    var group: String? = "",
    var groupPrefix: String? = "",
    var groupSuffix: String? = "",
    var title: String? = "",
    var link: String? = "",
    var img: String? = "",
    var senderPlatformId: String? = "", // 发送方平台ID
    var from_type: Int = -1
) : CustomAttachment(13) {

    override fun packData(): JSONObject {
        val data = JSONObject()
        data.put("group", group)
        data.put("group_prefix", groupPrefix)
        data.put("group_suffix", groupSuffix)
        data.put("link_title", title)
        // The link goes under link_content and the title under link_title, the same keys the wiki
        // card here uses for its link and title.
        data.put("link_content", link)
        data.put("link_img", img)
        data.put("sender_platform_id", senderPlatformId)
        data.put("from_type", from_type)
        return data
    }

    override fun parseData(data: JSONObject) {
        try {
            group = data.optString("group")
            groupPrefix = data.optString("group_prefix")
            groupSuffix = data.optString("group_suffix")
            title = data.optString("link_title")
            link = data.optString("link_content")
            img = data.optString("link_img")
            senderPlatformId = data.optString("sender_platform_id")
            from_type = data.optInt("from_type")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
