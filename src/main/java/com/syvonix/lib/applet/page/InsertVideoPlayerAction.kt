/*
 * Holds a player id and a parameter string so that an insert can run later on whichever
 * VideoPlayerContainer invokes it.
 */
package com.syvonix.lib.applet.page

import com.syvonix.lib.applet.media.video.VideoPlayerContainer

class InsertVideoPlayerAction(private val playerId: String, private val params: String) : (VideoPlayerContainer) -> Unit {

    override fun invoke(instance: VideoPlayerContainer) {
        instance.insertVideoPlayer(playerId, params)
    }

}
