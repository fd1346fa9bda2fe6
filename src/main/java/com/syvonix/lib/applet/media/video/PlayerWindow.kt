package com.syvonix.lib.applet.media.video

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * The screen's layer (id fin_applet_player_window) that holds a video player taken out of its
 * page, full screen or in the small picture-in-picture window; the player's cover views move here
 * with it.
 */
class PlayerWindow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** The player shown full screen; null when none is. */
    var fullscreenPlayer: View? = null

    /** Whether a player is shown in this layer now. */
    val isShowing: Boolean
        get() = visibility == View.VISIBLE && childCount > 0

    fun isFullScreen(): Boolean = fullscreenPlayer != null
}
