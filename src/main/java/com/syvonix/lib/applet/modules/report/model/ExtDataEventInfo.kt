/*
 * Carries one analytics event's extra data as an immutable record that can be parcelled between
 * Android components or turned into JSON. The companion's factories fill in the common fields: a
 * hashed user id from whichever config is set up, and a network label read from a context. Then
 * each factory sets only the fields its event kind uses. Parceling writes and reads the fields in
 * one fixed order, and JSON goes through a shared Gson instance built on first use.
 */
package com.syvonix.lib.applet.modules.report.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.main.FinAppEnv as AppMain
import com.syvonix.lib.applet.modules.common.NetworkUtils
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.utils.MD5Utils
import com.syvonix.lib.applet.util.getPathWithoutQuery
import com.syvonix.lib.applet.util.removeHtmlSuffix
import com.google.gson.Gson
import com.google.gson.GsonBuilder

data class ExtDataEventInfo(
        /** 用户id */
        val distinct_id: String,
        /** 来源path */
        val referrer: String?,
        /** 来源界面Title */
        val referrer_title: String?,
        /** 当前页面Title */
        val title: String?,
        /** 当前页面path(是path不是url) */
        val url: String?,
        /** 当前页面去掉参数后的path */
        val url_path: String?,
        /** 网络类型 */
        val network_type: String,
        /** 事件时长 */
        val event_duration: Float?,
        /** 来源的场景值 */
        val latest_scene: String?,
        /** 当前场景值 */
        val scene: String?,
        /** 分享深度 */
        val share_depth: Int?,
        /** 打开方式:转发消息卡片 */
        val share_method: String?,
        /** 事件元素id */
        val element_id: String?,
        /** 事件元素name */
        val element_name: String?,
        /** 事件元素content */
        val element_content: String?,
        /** 事件元素type */
        val element_type: String?) : Parcelable {

    /**
     * Must read fields in exactly the order writeToParcel writes them. distinct_id and
     * network_type are asserted non-null, and the two numeric fields come back through readValue
     * so a null written earlier stays null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readValue(Float::class.java.classLoader) as? Float,
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString())

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Gson leaves null fields out of the output by default, so fields a factory left null do not
     * show up in the JSON.
     */
    fun toJson(): String {
        return extGSon.toJson(this)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(distinct_id)
            writeString(referrer)
            writeString(referrer_title)
            writeString(title)
            writeString(url)
            writeString(url_path)
            writeString(network_type)
            // writeValue is used instead of writeFloat so that a null duration survives the round
            // trip. The same holds for share_depth below.
            writeValue(event_duration)
            writeString(latest_scene)
            writeString(scene)
            writeValue(share_depth)
            writeString(share_method)
            writeString(element_id)
            writeString(element_name)
            writeString(element_content)
            writeString(element_type)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ExtDataEventInfo> {
            override fun createFromParcel(parcel: Parcel): ExtDataEventInfo {
                return ExtDataEventInfo(parcel)
            }

            override fun newArray(size: Int): Array<ExtDataEventInfo?> {
                return arrayOfNulls(size)
            }
        }

        internal val extGSon: Gson by lazy {
            GsonBuilder().disableHtmlEscaping().create()
        }

        /**
         * Builds a page event from the page's state. When pageCore is null, every page field is
         * null, and the context argument is used only in that branch. Otherwise the network type
         * is read from pageCore.context.
         */
        fun createExtInfo(context: Context? = null,
                          pageCore: PageCore? = null,
                          event_duration: Float? = null,
                          scene: String? = null,
                          share_depth: Int? = null

        ): ExtDataEventInfo {
            if (pageCore == null) {
                return empty(context, event_duration, scene, share_depth)
            }
            val pageView = pageCore.pageView
            val referrer = pageView.referrer
            val pageRef = referrer?.pagePath
            val pageRefTitle = referrer?.title
            // The title comes from the navigation bar for the current path, not from the referrer.
            val title = pageView.getNavigationBarTitle(pageCore.path)
            // url keeps the query once the suffix is stripped, while url_path also drops the
            // query. Both come from the same pageCore.path.
            return create(pageCore.context, pageRef.removeHtmlSuffix(),
                    pageRefTitle,
                    title,
                    pageCore.path.removeHtmlSuffix(),
                    pageCore.path.removeHtmlSuffix().getPathWithoutQuery(),
                    event_duration = event_duration,
                    scene = scene,
                    share_depth = share_depth)
        }

        private fun empty(context: Context? = null,
                          event_duration: Float? = null,
                          scene: String? = null,
                          share_depth: Int? = null): ExtDataEventInfo {
            return create(context, null, null, null, null,
                    null, event_duration, scene, share_depth)
        }

        /**
         * Shared builder for page events: latest_scene, share_method and all four element fields
         * are always null here.
         */
        private fun create(context: Context?, referrer: String?, referrerTitle: String?,
                           title: String?, url: String?, url_path: String?,
                           event_duration: Float?,
                           scene: String?,
                           share_depth: Int?
        ): ExtDataEventInfo {
            return ExtDataEventInfo(getDistinctId(), referrer, referrerTitle, title,
                    url, url_path, getNetTypeByContext(context),
                    event_duration, scene = scene, latest_scene = null, share_depth = share_depth,
                    share_method = null, element_id = null, element_name = null,
                    element_content = null, element_type = null)
        }

        /**
         * Prefers the initialised AppMain context and otherwise falls back to
         * FinAppClient.application, which may itself be null.
         */
        private fun getContext(): Context? {
            val appMain = AppMain
            return if (appMain.isInitialized()) {
                appMain.getContext()
            } else {
                FinAppClient.application
            }
        }

        /**
         * Reads userId from AppMain when it is initialised and otherwise from
         * FinAppClient.finAppConfig. A null or empty id yields an empty string without hashing,
         * and any other id is hashed through MD5Utils.
         */
        private fun getDistinctId(): String {
            val appMain = AppMain
            val userId = if (appMain.isInitialized()) {
                appMain.getFinAppConfig().userId
            } else {
                FinAppClient.finAppConfig?.userId
            }
            return if (userId.isNullOrEmpty()) {
                ""
            } else {
                MD5Utils.getMD5String(userId)
            }
        }

        /**
         * Returns an empty string when no context is reachable, for "none", or for any
         * unrecognised type. For example "4g" maps to "4G" and "wifi" to "WiFi".
         */
        private fun getNetTypeByContext(context: Context?): String {
            val ctx = context ?: getContext()
            var netType = ""
            ctx?.let {
                when (NetworkUtils.getNetworkType(ctx)) {
                    "wifi" -> "WiFi"
                    "2g" -> "2G"
                    "3g" -> "3G"
                    "4g" -> "4G"
                    "5g" -> "5G"
                    "none" -> null
                    else -> null
                }?.also {
                    // netType is set only when the mapping produced a non-null label.
                    netType = it
                }
            }
            return netType
        }

        /**
         * Element click events leave the page fields, duration, share depth and share method null,
         * and record both the previous and the current scene.
         */
        fun createExtElementClickInfo(context: Context,
                                      latestScene: String,
                                      scene: String,
                                      elementId: String,
                                      elementName: String,
                                      elementContent: String,
                                      elementType: String
        ): ExtDataEventInfo {
            return ExtDataEventInfo(getDistinctId(), null, null, null,
                    null, null, getNetTypeByContext(context),
                    null, scene = scene, latest_scene = latestScene, share_depth = null,
                    share_method = null, element_id = elementId, element_name = elementName,
                    element_content = elementContent, element_type = elementType)
        }

        /**
         * Share events set latest_scene to an empty string rather than null, so it appears in the
         * JSON. share_method is a fixed literal, and the page and element fields stay null.
         */
        fun createExtShareInfo(context: Context, scene: String, shareDepth: Int): ExtDataEventInfo {
            return ExtDataEventInfo(getDistinctId(), null, null, null,
                    null, null, getNetTypeByContext(context),
                    null, scene = scene, latest_scene = "", share_depth = shareDepth,
                    share_method = "转发消息卡片", element_id = null, element_name = null,
                    element_content = null, element_type = null)
        }
    }
}
