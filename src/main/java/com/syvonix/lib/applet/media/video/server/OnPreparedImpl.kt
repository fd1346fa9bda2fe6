/*
 * Re-posts the prepared callback to the main handler, so subclasses implement
 * onPreparedAtMainThread and run there.
 */
package com.syvonix.lib.applet.media.video.server

import com.syvonix.lib.applet.media.video.VideoPlayerListener
import com.syvonix.lib.applet.utils.ThreadUtils

abstract class OnPreparedImpl : VideoPlayerListener.OnPreparedListener() {

    override fun onPrepared() {
        ThreadUtils.mainHandler().post {
            onPreparedAtMainThread()
        }
    }

    abstract fun onPreparedAtMainThread()
}
