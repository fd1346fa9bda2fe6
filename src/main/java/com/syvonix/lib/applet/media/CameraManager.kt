/*
 * Keeps a stack of open cameras with the newest on top, shared with CameraProxyHandler, plus
 * per-camera-id listener lists and hide state in sparse arrays. openCamera pushes a new
 * CameraController. When the stack is empty it first starts one "camera" HandlerThread; when the
 * stack is not empty the new controller reuses that thread's handler. closeCamera pops the top
 * camera and, once the stack is empty, quits that thread. getCamera hands out a proxy that
 * resolves each call against the current top, so callers never hold a specific controller.
 */
package com.syvonix.lib.applet.media

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import androidx.collection.SparseArrayCompat
import com.syvonix.lib.applet.model.CameraHideParams
import java.lang.reflect.Proxy
import java.util.LinkedList

object CameraManager {
    /**
     * Head of the stack is the active camera; CameraProxyHandler pops from it too, so both paths
     * change the same stack.
     */
    val cameraStack = CameraStack()
    /**
     * Per-id listener lists, created on first use by getCallbacks; the proxy's close removes a
     * camera's whole entry.
     */
    val callbacks = SparseArrayCompat<LinkedList<CameraCallback>>()
    private val hiddenCameras = SparseArrayCompat<Boolean>()
    private val hideParams = SparseArrayCompat<CameraHideParams>()

    /**
     * Creates and stores a CameraHideParams on first request, so later calls for the same id get
     * the same instance until removeHideParams drops it.
     */
    fun getHideParams(cameraId: Int): CameraHideParams {
        return hideParams.get(cameraId) ?: CameraHideParams("").also {
            hideParams.put(cameraId, it)
        }
    }

    /**
     * Only true is stored; false removes the entry, and isCameraHidden reports any missing id as
     * false.
     */
    fun setCameraHidden(cameraId: Int, hidden: Boolean) {
        if (hidden) {
            hiddenCameras.put(cameraId, hidden)
        } else {
            hiddenCameras.remove(cameraId)
        }
    }

    fun removeHideParams(cameraId: Int) {
        hideParams.remove(cameraId)
    }

    fun isCameraHidden(cameraId: Int): Boolean {
        return hiddenCameras.get(cameraId, false)
    }

    fun getCallbacks(cameraId: Int): LinkedList<CameraCallback> {
        return callbacks.get(cameraId) ?: run {
            LinkedList<CameraCallback>().also {
                callbacks.put(cameraId, it)
            }
        }
    }

    fun <T> useCamera(block: CameraWrapper.() -> T): T {
        return getCamera().block()
    }

    fun getCamera(): CameraWrapper = camera

    /**
     * Dynamic proxy over CameraWrapper whose calls are routed through CameraProxyHandler to the
     * stack top at call time. Holders therefore follow whichever camera is current and get
     * IllegalStateException when none is open.
     */
    internal var camera: CameraWrapper =
        Proxy.newProxyInstance(
            CameraWrapper::class.java.classLoader,
            arrayOf(CameraWrapper::class.java),
            CameraProxyHandler
        ) as CameraWrapper

    fun isCameraOpen() = !cameraStack.isEmpty()

    fun openCamera(
        cameraId: Int,
        context: Context
    ): CameraWrapper {
        val cameraController: CameraController
        // cameraHandler is non-null here because it is set when the first camera opens and cleared
        // only when closeCamera empties the stack.
        if (!cameraStack.isEmpty()) {
            val beforeCamera = cameraStack.top()!!
            beforeCamera.startCamera()
            forEachCallback(beforeCamera.getCameraId()) {
                it.onOpened(beforeCamera.getCameraId())
            }
            cameraController = CameraController(
                cameraId,
                context, cameraHandler!!
            )
        } else {
            // The first camera starts the handler thread; the Handler on its looper is kept in
            // cameraHandler for later cameras.
            handlerThread = HandlerThread("camera").apply { start() }
            cameraController = CameraController(
                cameraId, context,
                Handler(handlerThread!!.looper).apply {
                    cameraHandler = this
                }
            )
        }
        cameraStack.push(cameraController)
        return cameraController
    }

    /**
     * Dispatching over a copy lets a listener add or remove listeners for this id without breaking
     * the loop.
     */
    fun forEachCallback(cameraId: Int, block: (CameraCallback) -> Unit) {
        val callbacks = getCallbacks(cameraId)
        // iterate over a copy of the list
        for (it in ArrayList(callbacks)) {
            block(it)
        }
    }

    /**
     * Closes the top camera only if it matches cameraId, then notifies and clears its listeners.
     * It next resumes the camera below, or, when none remains, quits the handler thread and drops
     * the handler. If the checks fail it returns false and leaves the stack untouched.
     */
    fun closeCamera(cameraId: Int): Boolean {
        val breakable = cameraStack
        val camera = breakable.top()
        if (camera == null || cameraId != camera.getCameraId() || !camera.isRecording()) {
            return false
        }
        camera.close()
        if (!breakable.isEmpty()) {
            breakable.pop()
        }
        forEachCallback(cameraId) {
            it.onReleased(cameraId)
        }
        getCallbacks(cameraId).clear()
        if (!breakable.isEmpty()) {
            val topCamera = breakable.top()
            if (topCamera != null) {
                topCamera.resumeCamera()
                forEachCallback(topCamera.getCameraId()) {
                    it.onStopped(topCamera.getCameraId())
                }
            }
        } else {
            handlerThread?.quitSafely()
            cameraHandler = null
            return true
        }
        return true
    }

    /**
     * Duplicates are detected with equals, so registering the same listener twice still gives a
     * single notification per event.
     */
    fun addCallback(cameraId: Int, callback: CameraCallback) {
        val callbacks = getCallbacks(cameraId)
        if (callbacks.contains(callback)) {
            return
        } else {
            callbacks.add(callback)
        }
    }

    private var cameraHandler: Handler? = null

    private var handlerThread: HandlerThread? = null

    fun getHandler() = cameraHandler

    class CameraStack {
        private val cameras = LinkedList<CameraWrapper>()
        /**
         * The list head is the top: push and pop both work at the front, and top and pop return
         * null on an empty stack instead of throwing.
         */
        fun top(): CameraWrapper? = if (cameras.isEmpty()) null else cameras.first

        fun push(camera: CameraWrapper) {
            cameras.addFirst(camera)
        }

        fun isEmpty() = cameras.isEmpty()

        fun pop(): CameraWrapper? = if (cameras.isEmpty()) null else cameras.removeFirst()
    }

    interface CameraCallback {
        fun onOpened(id: Int)
        fun onStopped(id: Int)
        fun onReleased(id: Int)
    }

    /**
     * Only the top camera can be found; an id belonging to a camera lower in the stack yields
     * null.
     */
    fun getCameraById(id: Int) =
        cameraStack.top()?.let { if (it.getCameraId() != id) null else it }
}
