/*
 * Carries a TopicNoticeBean as a JSON attachment by serializing it with Gson.
 */
package com.dalsalor.yiyuan.bean.chart.attachment

import com.dalsalor.yiyuan.bean.chart.TopicNoticeBean
import com.dalsalor.yiyuan.utils.GsonUtils
import org.json.JSONObject

data class TranTopicNoticeAttachment(
    var data: TopicNoticeBean? = null
): CustomAttachment(70003){
    override fun packData(): JSONObject {
        // A null bean packs to an empty JSON object.
        return data?.let {
            JSONObject(GsonUtils.toJson(it))
        } ?: JSONObject()
    }

    override fun parseData(data: JSONObject) {
        try {
            // If Gson returns null, the current bean is kept rather than cleared.
            GsonUtils.fromJson(data.toString(), TopicNoticeBean::class.java)?.let {
                this.data = it
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
