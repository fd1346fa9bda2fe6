/*
 * Keeps one LivePlayerEmbeddedClient per native view id, which it reads from the JSON in the
 * "data" entry of the widget params, so later requests for the same view reuse the first client.
 * The map belongs to this registry instance, and nothing here removes entries from it.
 */
package com.syvonix.lib.applet.page.embedded.video

import com.syvonix.lib.applet.model.ShowNativeViewParams
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.page.PageCore
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidget
import java.util.HashMap

class LivePlayerClientRegistry {
    companion object {
    }

    private val clientsMap: HashMap<String, LivePlayerEmbeddedClient> by lazy {
        HashMap<String, LivePlayerEmbeddedClient>()
    }

    fun getOrCreateClient(
        pageCore: PageCore,
        params: Map<String, String>,
        widget: IEmbeddedWidget
    ): LivePlayerEmbeddedClient? {

        // If the JSON cannot be parsed or parses to null, the method returns null instead of a
        // client; a parse exception is printed and swallowed.
        val showParams = try {
            gSon.fromJson(params["data"], ShowNativeViewParams::class.java) ?: return null
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

        // A cached client is returned as it is, even when the new params or widget differ from the
        // ones it was built with.
        var client = clientsMap[showParams.nativeViewId]
        if (client != null) {
            return client
        } else {
            var client = LivePlayerEmbeddedClient(pageCore, params, widget)
            clientsMap[showParams.nativeViewId] = client
            return client
        }
    }

}
