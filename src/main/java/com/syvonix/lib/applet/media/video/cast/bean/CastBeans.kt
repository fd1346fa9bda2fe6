package com.syvonix.lib.applet.media.video.cast.bean

/** A device found on the local network that can show media (a DLNA renderer: deviceType "MediaRenderer"). */
data class CastMediaDevice(
    val id: String,
    val name: String,
    val deviceType: String
)

/** What is cast: the video's address (a web URL or a local file path) and its title. */
data class CastVideo(
    val url: String,
    val name: String
)
