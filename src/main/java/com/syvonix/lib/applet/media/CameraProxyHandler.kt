/*
 * Serves as the InvocationHandler behind CameraManager.camera, resolving every call against
 * CameraManager.cameraStack when the call is made. A camera must be pushed before any method other
 * than close is called.
 */
package com.syvonix.lib.applet.media

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

/**
 * Forwards calls to the camera on top of the stack; close() also pops it.
 */
object CameraProxyHandler : InvocationHandler {
    override fun invoke(proxy: Any?, method: Method, args: Array<Any?>?): Any? {
        // close is matched by name alone. It removes the popped camera's listener entry outright,
        // while CameraManager.closeCamera only empties it, and then resumes the next camera if
        // any.
        return if (method.name == CameraWrapper::close.name) {
            val camera = CameraManager.cameraStack.pop()
            camera?.run {
                close()
                CameraManager.getCallbacks(getCameraId()).clear()
                CameraManager.callbacks.remove(getCameraId())
            }
            val topCamera = CameraManager.cameraStack.top()
            topCamera?.run {
                resumeCamera()
                CameraManager.forEachCallback(topCamera.getCameraId()) {
                    it.onStopped(topCamera.getCameraId())
                }
            }
        } else {
            val topCamera = CameraManager.cameraStack.top()
                ?: throw IllegalStateException("You must obtain a camera before use it.")
            // A null or empty args array means a no-argument method such as getCameraId, so it is
            // invoked without spreading.
            if (args.isNullOrEmpty()) {
                method.invoke(topCamera)
            } else {
                method.invoke(topCamera, *args)
            }
        }
    }
}
