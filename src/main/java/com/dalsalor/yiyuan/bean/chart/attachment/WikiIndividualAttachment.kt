/*
 * Carries a WikiData object as a JSON attachment, converting it with Gson in both directions.
 */
package com.dalsalor.yiyuan.bean.chart.attachment

import com.dalsalor.yiyuan.bean.wiki.WikiData
import com.dalsalor.yiyuan.utils.GsonUtils
import org.json.JSONObject

class WikiIndividualAttachment(
    var wikiData: WikiData? = null
) : CustomAttachment(70002) {

    override fun packData(): JSONObject {
        // A null wikiData is packed as a default WikiData instead of an empty object.
        return JSONObject(GsonUtils.toJson(wikiData ?: WikiData()))
    }

    override fun parseData(data: JSONObject) {
        wikiData = data.toString().takeIf { it.isNotEmpty() }?.let {
            GsonUtils.fromJson(it, WikiData::class.java)
        }
    }

}
