/*
 * Keeps live pusher instances by id. create instantiates the class registered under "live-pusher"
 * in the host activity's container, and destroy removes the entry and lets the pusher tear down
 * its view.
 */
package com.syvonix.lib.applet.media.video.livePlayer

import android.content.Context
import android.view.View
import com.syvonix.lib.applet.interfaces.ILivePusher
import com.syvonix.lib.applet.main.FinAppHomeActivity

object LivePusherRegistry {

    private val pushers: MutableMap<String, ILivePusher> = mutableMapOf()

    fun create(context: Context, livePusherId: String): ILivePusher? {
        // Returns null when no class is registered, when context is not a FinAppHomeActivity, or
        // when instantiation fails. An existing entry with the same id is replaced without being
        // destroyed.
        try {
            val clsName =
                (context as FinAppHomeActivity).finAppletContainer.getRegisteredNativeViews()?.get("live-pusher")
                    ?: return null
            val obj = Class.forName(clsName).newInstance() as ILivePusher
            pushers[livePusherId] = obj
            return obj
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun get(livePusherId: String): ILivePusher? {
        return pushers[livePusherId]
    }

    fun destroy(context: Context, livePusherId: String, livePusherView: View) {
        val livePlayer = pushers.remove(livePusherId)
        livePlayer?.onDestroyLivePusher(context, livePusherId, livePusherView)
    }
}
