/*
 * Callbacks for clicking a video, with an optional restart flag, and for resetting it.
 */
package app.video

interface VideoClickListener {
    fun onClickVideo(isRestart: Boolean? = false)
    fun resetVideo()
}
