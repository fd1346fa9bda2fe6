package com.dalsalor.yiyuan.custom.dkplayer.base

import android.content.Context
import android.util.AttributeSet
import com.dueeeke.videoplayer.controller.BaseVideoController
import com.dueeeke.videoplayer.controller.IControlComponent

/**
 * Video controller with the component helpers the app's players use: [addComponent] /
 * [removeComponent] for overlay parts, [addPlayerView] / [attachComponent] for a part whose view
 * stays in the caller's layout (a cover), [replay] and [release].
 */
abstract class BaseEnableSensorController @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseVideoController(context, attrs, defStyleAttr) {

    /** Adds a part whose view is shown inside this controller; null is ignored. */
    fun addComponent(component: IControlComponent?) {
        if (component != null) addControlComponent(component, false)
    }

    fun removeComponent(component: IControlComponent?) {
        removeControlComponent(component)
    }

    /**
     * Adds a part that hears the player's states; when [isPrivate] its view is not moved into the
     * controller (it stays where the caller's layout put it).
     */
    fun addPlayerView(component: IControlComponent?, isPrivate: Boolean) {
        if (component != null) addControlComponent(component, isPrivate)
    }

    fun attachComponent(component: IControlComponent?, isPrivate: Boolean) = addPlayerView(component, isPrivate)

    /** Plays the current video again from the start. */
    open fun replay() {
        mControlWrapper?.replay(true)
    }

    /** Stops progress updates and orientation following, and drops every part. */
    open fun release() {
        stopProgress()
        stopFadeOut()
        setEnableOrientation(false)
        removeAllControlComponent()
    }
}
