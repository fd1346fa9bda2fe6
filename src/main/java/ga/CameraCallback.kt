/*
 * Forwards each camera callback to the native view's event channel under a fixed "camera_" event
 * name, sending an empty map for the error and stop events, which carry no data.
 */
package ga

import com.syvonix.lib.applet.interfaces.ICamera
import com.syvonix.lib.applet.interfaces.INativeView

class CameraCallback(private val channel: INativeView.EventChannel) : ICamera.Callback {
    override fun onScanCode(params: Map<String, Any>) {
        channel.send("camera_scancode", params)
    }

    override fun onError() {
        channel.send("camera_error", mapOf<String, Any>())
    }

    override fun onInitDone(params: Map<String, Any>) {
        channel.send("camera_initdone", params)
    }

    override fun onStop() {
        channel.send("camera_stop", mapOf<String, Any>())
    }
}
