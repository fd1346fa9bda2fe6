package com.syvonix.lib.applet.modules.mediaviewer

import java.io.Serializable

/**
 * One item of the media viewer: type 1 = image, 2 = video; url is a web url or a local path;
 * poster is the image shown for a video; showMenu allows the long-press menu (save).
 */
class MediaViewerData(
    val type: Int,
    val url: String,
    val poster: String? = null,
    val showMenu: Boolean = true
) : Serializable {

    constructor(type: Int, url: String, showMenu: Boolean) : this(type, url, null, showMenu)

    val isVideo: Boolean
        get() = type == TYPE_VIDEO

    companion object {
        const val TYPE_IMAGE = 1
        const val TYPE_VIDEO = 2
    }
}
