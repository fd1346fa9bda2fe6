/*
 * Holds the current video embedded client and a page core reference, passing each non-null client
 * to the listener before storing it.
 */
package com.syvonix.lib.applet.page.embedded.video

class VideoClientsHolder {
    var listener: ClientChangeListener? = null
    var client: VideoEmbeddedClient? = null
        set(value) {
            value?.let {
                listener?.onClientChanged(it)
            }
            field = value
        }
    var pageCore: VideoPlayerEmbeddedClient? = null

    interface ClientChangeListener {
        fun onClientChanged(client: VideoEmbeddedClient)
    }
}
