/*
 * Two broadcast receivers pass system and app-wide broadcasts on to an applet screen.
 * NetworkReceiver reads the connection state once per broadcast and hands it to each listener
 * registered at that moment. ServiceSubscribeReceiver picks a branch by intent action: it forwards
 * a named event to the screen's service script, or it writes to the process-wide CookieManager.
 */
package com.syvonix.lib.applet.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.webkit.CookieManager
import com.syvonix.lib.applet.modules.common.NetworkUtils
import com.syvonix.lib.applet.utils.NetworkChangeListener
import java.util.concurrent.CopyOnWriteArrayList

/** Tells the applet screen's listeners when the device's network changes (CONNECTIVITY_ACTION). */
class NetworkReceiver : BroadcastReceiver() {

    /**
     * A copy-on-write list lets listeners be added or removed while onReceive is iterating; each
     * pass walks a snapshot, so it cannot fail with a concurrent modification.
     */
    private val listeners = CopyOnWriteArrayList<NetworkChangeListener>()

    fun addListener(listener: NetworkChangeListener) {
        // addIfAbsent keeps a listener that is added twice from being notified twice per
        // broadcast.
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: NetworkChangeListener) {
        listeners.remove(listener)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Both values are read once before the loop, so every listener gets the same connected
        // flag and type.
        val connected = NetworkUtils.isConnected(context)
        val networkType = NetworkUtils.getNetworkType(context)
        listeners.forEach { it.onNetworkChanged(connected, networkType) }
    }
}

/**
 * Broadcasts for the applet's service from the app's other screens: an event for the service
 * script ("event", "params" extras), and the applet's cookies to set or remove ("url", "cookie").
 */
class ServiceSubscribeReceiver(private val activity: FinAppHomeActivity) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Broadcasts that carry no action are ignored.
        val action = intent.action ?: return
        when {
            action == ACTION_SUBSCRIBE_CALLBACK -> {
                val event = intent.getStringExtra("event") ?: return
                // A missing "params" extra becomes "{}", so the script always receives a JSON
                // object.
                activity.notifyServiceSubscribeHandler(event, intent.getStringExtra("params") ?: "{}", 0)
            }
            // The cookie actions are matched by prefix because the constants end in a dot, so an
            // action such as ACTION_COOKIE_SET followed by any suffix takes this branch.
            action.startsWith(ACTION_COOKIE_SET) -> {
                val url = intent.getStringExtra("url") ?: return
                CookieManager.getInstance().setCookie(url, intent.getStringExtra("cookie"))
            }
            action.startsWith(ACTION_COOKIE_REMOVE) -> {
                // This clears every cookie in the shared CookieManager, not only those of one url;
                // the "url" extra is not read here.
                CookieManager.getInstance().removeAllCookies(null)
            }
        }
    }

    companion object {
        const val ACTION_SUBSCRIBE_CALLBACK = "ACTION_SERVICE_SUBSCRIBE_CALLBACK_HANDLER"
        const val ACTION_COOKIE_SET = "ACTION_SERVICE_SUBSCRIBE_COOKIE_SET."
        const val ACTION_COOKIE_REMOVE = "ACTION_SERVICE_SUBSCRIBE_COOKIE_REMOVE."
    }
}
