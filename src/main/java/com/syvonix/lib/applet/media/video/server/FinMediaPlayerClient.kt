package com.syvonix.lib.applet.media.video.server

/** Which media backends the player service has: the platform MediaPlayer (no IJK player is built in). */
object FinMediaPlayerClient {

    /** IJK needs its surface set again after a reset; the platform player keeps it. */
    @JvmStatic
    fun hasIjkPlayer(): Boolean = false
}
