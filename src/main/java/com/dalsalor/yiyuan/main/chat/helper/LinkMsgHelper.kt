package com.dalsalor.yiyuan.main.chat.helper

import android.util.Log
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.manager.NimManager
import java.net.URL
import org.apache.commons.lang.StringEscapeUtils
import app.util3.DeepLinkRouter

object LinkMsgHelper {

    @JvmStatic
    fun isHttpLink(link: String): Boolean {
        return try {
            // The URL constructor throws for strings without a known protocol, such as
            // "type=3&id=7". Those land in the catch and count as non-HTTP.
            val protocol = URL(link).protocol
            protocol == "http" || protocol == "https"
        } catch (e: Exception) {
            false
        }
    }

    private fun createTrackData(): TrackData {
        return TrackData.create().withDefaults()
            .withName(NimManager.Companion.getInstance().getRoomName())
            .withId(NimManager.Companion.getInstance().getRoomId())
    }

    fun handleLink(link: String?): Boolean {
        if (link == null) return false
        Log.d("LinkMsgHolder","link: $link")
        val data = GrowingData.createNimGameData(
            NimManager.getInstance().roomId,
            NimManager.getInstance().roomName,
            19
        )
        return DeepLinkRouter.routeUrl(link, createTrackData(), data)
    }


    fun getLinkType(link: String?): Int? {
        if (link == null) return null
        // Only non-web links are parsed for a type. "type=3&id=7" gives 3, while a missing or
        // non-numeric type gives null.
        if (isHttpLink(link)) return null

        return parseLinkParams(link)["type"]?.toIntOrNull()
    }

    /** Parses an HTML-escaped "key=value&key=value" string; returns an empty map if it is malformed. */
    fun parseLinkParams(link: String): Map<String, String> {
        return try {
            // Unescaping comes first so that "&amp;" becomes a real separator. A pair without "="
            // throws on it[1]. With a duplicate key, the later value wins.
            StringEscapeUtils.unescapeHtml(link).split("&")
                .map { it.split("=") }
                .associate { it[0] to it[1] }
        } catch (e: Exception) {
            e.printStackTrace()
            emptyMap()
        }
    }
}
