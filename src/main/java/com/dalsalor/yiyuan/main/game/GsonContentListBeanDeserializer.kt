/*
 * Gson deserializer that builds a ContentListBean by hand. It reads type and showBottom leniently,
 * then uses type to pick the class that the data element is parsed into. Fields that are missing
 * or badly typed leave the bean's defaults in place.
 */
package com.dalsalor.yiyuan.main.game

import com.dalsalor.yiyuan.bean.details.GameTopicBean
import com.dalsalor.yiyuan.bean.details.TopicVideoBean
import com.dalsalor.yiyuan.utils.GsonUtils
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class GsonContentListBeanDeserializer : JsonDeserializer<GameTopicBean.DataBeanX.ContentListBean> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): GameTopicBean.DataBeanX.ContentListBean? {
        // Any other requested type yields null.
        if (typeOfT != GameTopicBean.DataBeanX.ContentListBean::class.java) return null
        val bean = GameTopicBean.DataBeanX.ContentListBean()

        val asJsonObject = json.asJsonObject ?: return null

        val type: String? = try {
            // A missing key gives null, and asString on it throws; the catch turns that, or a
            // non-string value, into null.
            asJsonObject["type"].asString
        } catch (e: Exception) {
            null
        }
        // The bean's default type is kept unless a string was read.
        if (type != null) {
            bean.type = type
        }

        val showBottom: Boolean? = try {
            asJsonObject["showBottom"].asBoolean
        } catch (e: Exception) {
            null
        }
        if (showBottom != null) {
            bean.isShowBottom = showBottom
        }

        val data = asJsonObject["data"]
        if (data != null) {
            // For example, type "video" gives a TopicVideoBean, and type "text" with data "hi"
            // stores "hi". An object under an unknown type stores "".
            when (bean.type) {
                "game" -> GsonUtils.fromJson(data, GameTopicBean.DataBeanX.ContentListBean.DataBean::class.java)
                "video" -> GsonUtils.fromJson(data, TopicVideoBean::class.java)
                else -> try {
                    data.asString
                } catch (e: Exception) {
                    ""
                }
            }?.let {
                // Only a non-null result is stored.
                bean.data = it
            }
        }
        return bean
    }

}
