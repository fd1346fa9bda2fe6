/*
 * Pairs a video controller client with a video player client that share the same
 * "video-player-id". Each id gets one VideoClientsHolder. Whichever create call comes first makes
 * the holder and stores it, and the other create call reuses it. Both creators return null when
 * the id is missing or blank, and removeClients drops the holder so a later create call with that
 * id starts with a fresh one.
 */
package com.syvonix.lib.applet.page.embedded.video

import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.page.embedded.EmbeddedManager
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidget

class VideoEmbeddedClientsManager {
    /**
     * The map is built on first access through clientsMap.
     */
    private val clientsMapLazy = lazy {
        HashMap<String, VideoClientsHolder>()
    }

    private val clientsMap: HashMap<String, VideoClientsHolder>
        get() = clientsMapLazy.value

    fun createVideoControllerClient(embeddedManager: EmbeddedManager, pageCore: PageCore, params: Map<String, String>, widget: IEmbeddedWidget): VideoEmbeddedClient? {
        val videoPlayerId = params["video-player-id"] ?: return null
        if (videoPlayerId.isBlank()) {
            return null
        }

        // For example, if a controller with id "v1" is created first, it adds a new holder; a
        // player created later with "v1" gets that same holder.
        val videoEmbeddedClients = clientsMap.get(videoPlayerId) ?: VideoClientsHolder().also {
            clientsMap.set(videoPlayerId, it)
        }
        return VideoEmbeddedClient(pageCore, params, widget, videoEmbeddedClients).also {
            // A later controller with the same id replaces the client stored in the holder.
            videoEmbeddedClients.client = it
            FLog.d(TAG, "createVideoControllerEmbeddedClient $clientsMap")
        }
    }

    fun createVideoPlayerClient(pageCore: PageCore, params: Map<String, String>, widget: IEmbeddedWidget): VideoPlayerEmbeddedClient? {
        val videoPlayerId = params["video-player-id"] ?: return null
        if (videoPlayerId.isBlank()) {
            return null
        }

        val videoEmbeddedClients = clientsMap.get(videoPlayerId) ?: VideoClientsHolder().also {
            clientsMap.set(videoPlayerId, it)
        }
        return VideoPlayerEmbeddedClient(pageCore, params, widget, videoEmbeddedClients).also {
            // The player client is stored in the holder's pageCore field.
            videoEmbeddedClients.pageCore = it
            FLog.d(TAG, "createVideoPlayerEmbeddedClient $clientsMap")
        }
    }

    fun removeClients(videoPlayerId: String) {
        clientsMap.remove(videoPlayerId)
    }

    companion object {
        private const val TAG = "VideoEmbeddedClientsManager"
    }
}
