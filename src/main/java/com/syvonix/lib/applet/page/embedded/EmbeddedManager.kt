/*
 * Registers same-layer widget tags with the page's X5 WebView extension when the manager is
 * created. After that, the browser core asks the factory for a client whenever the page shows one
 * of those elements. The factory maps each tag to a text, video, live or map client, or to a no-op
 * client. The manager also reports supported components as a text object, but only after
 * registration succeeded. It keeps a keyed table of surfaces for clients to share.
 */
package com.syvonix.lib.applet.page.embedded

import android.content.Context
import android.view.Surface

import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.page.map.isBaiduMapAvailable
import com.syvonix.lib.applet.page.map.isTencentMapAvailable
import com.syvonix.lib.applet.page.map2.MapViewWidget
import com.syvonix.lib.applet.page.map2.PlainMapWidget
import com.syvonix.lib.applet.page.embedded.video.LivePlayerClientRegistry as LivePlayerEmbeddedClientsManager
import com.syvonix.lib.applet.page.embedded.video.LivePusherEmbeddedClient
import com.syvonix.lib.applet.page.embedded.video.VideoEmbeddedClientsManager
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidget
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidgetClient
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidgetClientFactory
import com.tencent.smtt.sdk.WebView

import fa.SimpleEmbeddedPage
import fa.TextAreasEmbeddedPage as TextAreaEmbeddedPage

class EmbeddedManager(private val pageCore: PageCore) {

    companion object {
        private const val TAG = "EmbeddedManager"
        /**
         * Lives in the companion, so it is shared by every manager: the preference write happens
         * at most once per loaded class.
         */
        private var enabled = false
        /**
         * Array order sets both the order of registered tags and the order of keys in
         * getSupportValue.
         */
        val embeddedComponents: Array<String> by lazy { arrayOf("video", "livePlayer", "livePusher", "map") }

        //控件就绪事件名称，由前缀与 Id 拼接而成
        fun getWidgetReadyEvent(Id: String) = "onTongcengWidgetReady_$Id"

        /**
         * Example: mapControllerTag("m1") gives "map-controller-m1".
         */
        fun mapControllerTag(mapId: String) = "map-controller-$mapId"

        /** A same-layer map told the page it is in: the map widget's ready event. */
        fun mapInsertedEventName(mapId: String) = getWidgetReadyEvent(mapId)
    }

    /**
     * The flag is set before the write, so later calls return at once. apply() updates the
     * preferences in memory immediately and saves to disk in the background.
     */
    private fun enableX5Widget() {
        if (enabled) {
            return
        }
        enabled = true
        val spf = activity.getSharedPreferences("tbs_public_settings", Context.MODE_PRIVATE)

        spf.edit()
            .putInt("MTT_CORE_EMBEDDED_WIDGET_ENABLE", 1)
            .apply()
        FLog.d(TAG, "X5 embedded widget enabled")
    }


    /**
     * Becomes true only after registerEmbeddedWidget returns; until then getSupportValue returns
     * null.
     */
    private var widgetsRegistered: Boolean = false
    private fun registerWidgets() {
        // Nothing is registered for a non-X5 WebView, and widgetsRegistered stays false.
        if (!pageWebView.isTbsWebView()) {
            return
        }
        // The cast relies on the isTbsWebView check above.
        val x5WebView = pageWebView.getWebView() as WebView
        val x5Extension = x5WebView.getX5WebViewExtension()
        if (x5Extension == null) {
            FLog.d(TAG, "X5 WebViewExtension is null")
            return
        }
        enableX5Widget()
        val tags: Array<String> = getEmbeddedWidgetTags()
        x5Extension.registerEmbeddedWidget(tags, object : IEmbeddedWidgetClientFactory {
            override fun createWidgetClient(
                tag: String?,
                params: MutableMap<String, String>?,
                widget: IEmbeddedWidget?
            ): IEmbeddedWidgetClient {
                FLog.d(TAG, "createWidgetClient $tag, $params, $widget")
                // The factory must return a non-null client, so a null widget, a manager returning
                // null, or an unknown tag all yield a no-op client.
                if (widget == null) return NoOpEmbeddedWidgetClient()
                when (tag) {
                    "X-TEXTAREA" -> {
                        return TextAreaEmbeddedPage(
                            pageCore,
                            params ?: emptyMap(),
                            widget
                        )
                    }

                    "X-INPUT" -> {
                        return SimpleEmbeddedPage(
                            pageCore,
                            params ?: emptyMap(),
                            widget
                        )
                    }

                    "VIDEO-PLAYER" -> {
                        return videoEmbeddedClientsManager.createVideoPlayerClient(
                            pageCore, params ?: emptyMap(), widget
                        ) ?: NoOpEmbeddedWidgetClient()
                    }

                    "VIDEO-CONTROLLER" -> {
                        // Unlike the player, the controller client is also given this manager.
                        return videoEmbeddedClientsManager.createVideoControllerClient(
                            this@EmbeddedManager,
                            pageCore, params ?: emptyMap(), widget
                        ) ?: NoOpEmbeddedWidgetClient()
                    }

                    "LIVE-VIDEO-PLAYER" -> {
                        return livePlayerEmbeddedClientsManager.getOrCreateClient(
                            pageCore, params ?: emptyMap(), widget
                        ) ?: NoOpEmbeddedWidgetClient()
                    }

                    "LIVE-VIDEO-PUSHER" -> {
                        return LivePusherEmbeddedClient(
                            pageCore, params ?: emptyMap(),
                            widget
                        )
                    }

                    "MAP" -> {
                        return MapViewWidget(pageCore, params ?: emptyMap(), widget)
                    }

                    "MAP-CONTROLLER" -> {
                        return PlainMapWidget(pageCore, params ?: emptyMap(), widget)
                    }

                    else -> {
                        FLog.e(TAG, "createWidgetClient unknown tag: $tag")
                        return NoOpEmbeddedWidgetClient()
                    }
                }
            }

        })
        widgetsRegistered = true
    }

    /**
     * Example with both map libraries available: {video: true, livePlayer: true, livePusher: true,
     * map: true, mapController: true}. With only the Tencent map, map is true and mapController
     * false, because mapController checks Baidu alone. Keys are written without quotes.
     */
    fun getSupportValue(): String? {
        if (!widgetsRegistered) return null
        if (embeddedComponents.isEmpty()) {
            return null
        }
        val json = StringBuilder()
        json.append("{")
        var applied = false
        for (component in embeddedComponents) {
            // Blank entries are skipped before applied is set, so they never affect where commas
            // go.
            if (component.isBlank()) continue
            var supported = true
            if (component == "map") {
                supported = isTencentMapAvailable() || isBaiduMapAvailable()
            }
            if (applied) {
                json.append(", $component: $supported")
            } else {
                json.append("$component: $supported")
                applied = true
            }
            if (component == "map") {
                json.append(", mapController: ${isBaiduMapAvailable()}")
            }
        }
        json.append("}")
        FLog.d(TAG, "getIsSupportObvinexTongcengValue: $json")
        return json.toString()
    }


    /**
     * A null surface removes the key; setting an existing key replaces its surface.
     */
    private val surfaceMap by lazy { hashMapOf<String, Surface>() }
    fun getSurface(key: String): Surface? {
        return surfaceMap[key]
    }

    fun setSurface(key: String, surface: Surface?) {
        if (surface != null) {
            surfaceMap[key] = surface
        } else {
            surfaceMap.remove(key)
        }
    }

    /**
     * Public, so clients can reach it; it is created on the first video tag.
     */
    val videoEmbeddedClientsManager: VideoEmbeddedClientsManager by lazy { VideoEmbeddedClientsManager() }
    private val livePlayerEmbeddedClientsManager: LivePlayerEmbeddedClientsManager by lazy { LivePlayerEmbeddedClientsManager() }

    /**
     * Must stay below the widgetsRegistered initializer; if placed above it, that initializer
     * would run after registration and reset the flag to false.
     */
    init {
        registerWidgets()
    }


    /**
     * These getters have no backing field, so init can use them even though they are declared
     * after it.
     */
    private val pageWebView get() = pageCore.getPageWebView()

    private val activity get() = pageCore.activity

    /**
     * With the current components this yields six tags: video-player, video-controller,
     * live-video-player, live-video-pusher, map and map-controller.
     */
    private fun getEmbeddedWidgetTags(): Array<String> {
        val list = mutableListOf<String>()
        if (embeddedComponents.contains("input")) {
            list.add("x-input")
        }
        if (embeddedComponents.contains("textarea")) {
            list.add("x-textarea")
        }
        if (embeddedComponents.contains("video")) {
            list.add("video-player")
            list.add("video-controller")
        }
        if (embeddedComponents.contains("livePlayer")) {
            list.add("live-video-player")
        }
        if (embeddedComponents.contains("livePusher")) {
            list.add("live-video-pusher")
        }
        if (embeddedComponents.contains("map")) {
            list.add("map")
            list.add("map-controller")
        }
        return list.toTypedArray()
    }
}
