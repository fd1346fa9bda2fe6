/*
 * Holds a player id and a parameter string so that a removal can run later on whichever
 * VideoPlayerContainer invokes it.
 */
package com.syvonix.lib.applet.page

import com.syvonix.lib.applet.media.video.VideoPlayerContainer

class RemoveVideoPlayerAction(private val playerId: String, private val params: String) : (VideoPlayerContainer) -> Unit {

    override fun invoke(instance: VideoPlayerContainer) {
        instance.removeVideoPlayer(playerId, params)
    }

}
