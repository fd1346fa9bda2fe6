/*
 * Keeps live player instances by id. create instantiates the class registered under "live-player"
 * in the host activity's container, and destroy removes the entry and lets the player tear down
 * its view.
 */
package com.syvonix.lib.applet.media.video.livePlayer

import android.content.Context
import android.view.View
import com.syvonix.lib.applet.interfaces.ILivePlayer
import com.syvonix.lib.applet.main.FinAppHomeActivity

object LivePlayerRegistry {

    private val players: MutableMap<String, ILivePlayer> = mutableMapOf()

    fun create(context: Context, livePlayerId: String): ILivePlayer? {
        // Returns null when no class is registered, when context is not a FinAppHomeActivity, or
        // when instantiation fails. An existing entry with the same id is replaced without being
        // destroyed.
        try {
            val clsName =
                (context as FinAppHomeActivity).finAppletContainer.getRegisteredNativeViews()?.get("live-player")
                    ?: return null
            val obj = Class.forName(clsName).newInstance() as ILivePlayer
            players[livePlayerId] = obj
            return obj
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun get(livePlayerId: String): ILivePlayer? {
        return players[livePlayerId]
    }

    fun destroy(context: Context, livePlayerId: String, livePlayerView: View) {
        val livePlayer = players.remove(livePlayerId)
        livePlayer?.onDestroyLivePlayer(context, livePlayerId, livePlayerView)
    }
}
