/*
 * Reports device rotation to the game and lets the game request an orientation. Two sources feed
 * the same check: a configuration-change listener on a HookFragment, registered from onCreate to
 * onDestroy, and an OrientationEventListener, enabled from onResume to onPause. Both are attached
 * only while the container is active. Each one compares the display rotation with the shared
 * orientation field. When the two differ, it publishes onDeviceOrientationChange and then stores
 * the new rotation, so a single rotation is published once even if both sources see it.
 */
package com.syvonix.lib.applet.api.game

import android.content.res.Configuration
import android.view.OrientationEventListener
import android.view.Surface
import com.syvonix.lib.applet.adaptive.HookFragment
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.apiOk
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import handlers.ApiHandler
import handlers.InvokeHandler
import org.json.JSONObject

class GameConfigModule(activity: FinAppHomeActivity) : BaseGameModule(activity) {

    override fun getHandlers(): Map<String, InvokeHandler> {
        return supportedActions
    }

    override fun onCreate() {
        super.onCreate()
        if (isContainerActive()) {
            hooker.addListener(hookerCallback)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isContainerActive()) {
            hooker.removeListener(hookerCallback)
        }
    }

    override fun onPause() {
        super.onPause()
        if (isContainerActive()) {
            orientationEventListener.disable()
        }
    }

    override fun onResume() {
        super.onResume()
        if (isContainerActive()) {
            orientationEventListener.enable()
        }
    }

    private val hooker by lazy {
        HookFragment.getOrCreate(activity)
    }

    private val hookerCallback by lazy {
        object : HookFragment.ConfigChangeListener {

            /**
             * This tracks only portrait versus landscape, so a turn between the two landscape
             * rotations leaves it unchanged and is picked up by the sensor listener instead.
             */
            var lastOrientation = activity.resources.configuration.orientation

            override fun onConfigurationChanged(newConfig: Configuration) {
                val newOrientation = newConfig.orientation
                if (newOrientation != lastOrientation) {
                    val currentTarget = activity.windowManager.defaultDisplay.rotation
                    if (currentTarget != orientation) {
                        sendDeviceOrientation(currentTarget)
                        orientation = currentTarget
                    }
                    lastOrientation = newOrientation
                }
            }
        }
    }

    private val orientationEventListener by lazy {
        object : OrientationEventListener(activity) {
            override fun onOrientationChanged(directionRough: Int) {
                // The sensor reports ORIENTATION_UNKNOWN when it cannot tell the tilt, for
                // instance with the device lying flat, and nothing is compared then.
                if (directionRough == ORIENTATION_UNKNOWN) {
                    return
                }

                val currentTarget = activity.windowManager.defaultDisplay.rotation
                // 以 WindowManager 方向为准
                if (currentTarget != orientation) {
                    sendDeviceOrientation(currentTarget)
                    orientation = currentTarget
                }
            }
        }
    }

    /**
     * This starts at the display rotation at construction time, so the first published value is
     * always a change from that rotation.
     */
    private var orientation = activity.windowManager.defaultDisplay.rotation

    fun sendDeviceOrientation(direction: Int) {
        // ROTATION_180 falls into else and publishes nothing, yet callers still store it, so a
        // later return to ROTATION_0 is published as portrait.
        val value = when (direction) {
            Surface.ROTATION_0 -> "portrait"
            Surface.ROTATION_90 -> "landscape"
            Surface.ROTATION_270 -> "landscapeReverse"
            else -> return
        }
        gameManager.publishEvent("onDeviceOrientationChange", JSONObject().put("value", value).toString())
    }

    private val supportedActions by lazy {
        mapOf<String, InvokeHandler>(
                "setDeviceOrientation" to object : ApiHandler() {
                    override fun handleAsync(event: String, data: JSONObject, callback: ICallback) {
                        try {
                            // A missing "value" is passed on as an empty string. Any Throwable
                            // from GameManager is printed and returned through callback.onFail.
                            val value = data.optString("value")
                            gameManager.setDeviceOrientation(value)
                            callback.onSuccess(apiOk(event))
                        } catch (t: Throwable) {
                            t.printStackTrace()
                            callback.onFail(apiFail(event, t))
                        }
                    }
                }
        )
    }
}
