/*
 * Holds a wiki link card, with title, image, site, content type, id, group label parts and a user
 * name, and converts it to and from a flat JSON object. Each field maps to one snake_case key, and
 * packData and parseData must list the same keys for a round trip to keep every value.
 */
package com.dalsalor.yiyuan.bean.chart.attachment

import org.json.JSONObject

class WikiAttachment(
        var title: String? = "",
        var img: String? = "",
        var contentType: String = "0",
        var siteName: String? = "",
        var link: String? = "",
        var id: String? = "",
        var group: String? = "",
        var groupPrefix: String? = "",
        var groupSuffix: String? = "",
        var nimName: String? = "",
        var senderPlatformId:String? = "", // 发送方平台ID
        var from_type: Int = -1
)
    : CustomAttachment(16) {
    override fun packData(): JSONObject {
        val data = JSONObject()
        data.put("link_title", title)
        data.put("link_img", img)
        data.put("link_content", link)
        data.put("site_name", siteName)
        // contentType is a string, so it is written as a JSON string such as "0", not as a number.
        data.put("content_type", contentType)
        data.put("link_id", id)
        data.put("group", group)
        data.put("group_prefix", groupPrefix)
        data.put("group_suffix", groupSuffix)
        data.put("user_nim_name", nimName)
        data.put("sender_platform_id", senderPlatformId)
        data.put("from_type", from_type)
        return data
    }

    override fun parseData(data: JSONObject) {
        try {
            data.apply {
                title = optString("link_title")
                img = optString("link_img")
                link = optString("link_content")
                siteName = optString("site_name")
                // optString returns an empty string for a missing key, so contentType becomes ""
                // rather than its "0" default.
                contentType = optString("content_type")
                id = optString("link_id")
                group = optString("group")
                groupPrefix = optString("group_prefix")
                groupSuffix = optString("group_suffix")
                nimName = optString("user_nim_name")
                senderPlatformId = optString("sender_platform_id")
                from_type = optInt("from_type")
            }
        } catch (e: Exception) {
        }
    }
}
