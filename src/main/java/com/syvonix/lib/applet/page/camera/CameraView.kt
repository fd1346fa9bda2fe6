/*
 * Hosts a native camera preview inside a widget view and drives it from JSON parameter strings
 * sent by a page. openCamera first asks for the camera scope and the Android CAMERA permission.
 * Only when both are granted does insertCamera build a dp-sized FrameLayout holding a
 * CameraPreview and bind it to a CameraManager wrapper keyed by webview id. updateCamera then
 * changes frame size, flash, position, visibility or layout of the open camera, and
 * onWindowFocusChanged pauses and resumes it as focus changes. attach must run first, because
 * pageCore and appConfig are lateinit and every result goes through pageCore.
 */
package com.syvonix.lib.applet.page.camera

import android.Manifest
import android.app.Activity
import android.content.Context
import android.graphics.RectF
import android.os.Build
import android.view.ViewGroup
import android.widget.FrameLayout
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.api.device.ScanCodeApi
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.main.FinAppContextProvider
import com.syvonix.lib.applet.media.CameraDevice
import com.syvonix.lib.applet.media.CameraManager
import com.syvonix.lib.applet.media.CameraWrapper
import com.syvonix.lib.applet.media.camera.CameraPreview
import com.syvonix.lib.applet.model.CameraParams
import com.syvonix.lib.applet.modules.applet_scope.AppletScopeManager
import com.syvonix.lib.applet.modules.applet_scope.ScopeRequest
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.permission.checkPermissions
import com.syvonix.lib.applet.modules.permission.isPermissionGranted
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.util.containsChildOfClass
import com.syvonix.lib.applet.util.dp2pixels as dpToPixels
import com.syvonix.lib.applet.util.numberOrZero as nonNullNumber
import com.syvonix.lib.applet.widget.BaseWidgetView
import com.google.gson.Gson
import com.google.zxing.Result
import org.json.JSONException
import org.json.JSONObject
import java.io.File

internal class CameraView(context: Context) : BaseWidgetView(context) {

    /**
     * Assigned only in insertCamera, so setCameraHidden or getMaxZoom calls before a successful
     * insert throw UninitializedPropertyAccessException.
     */
    private lateinit var camera1: CameraPreview
    /**
     * Latest callback id handed to openCamera or updateCamera. sendCallbackResult clears it when
     * it reports that same id, and onDetachedFromWindow reports "action fail" for it if it is
     * still set.
     */
    private var callbackId: String? = null
    /**
     * Set when focus loss is handled and cleared when focus returns and resume is attempted, so
     * each pause is matched by at most one resume.
     */
    private var paused = false
    private lateinit var pageCore: PageCore
    private lateinit var appConfig: AppConfig

    companion object {
        private val TAG = CameraView::class.java.simpleName
    }

    /**
     * Used only to turn the insertCamera parameter string into CameraParams.
     */
    private val gSon: Gson by lazy { Gson() }

    private fun setCameraHidden(hidden: Boolean) {
        if (hidden) {
            camera1.visibility = GONE
        } else {
            camera1.visibility = VISIBLE
        }
    }

    fun attach(pageCore: PageCore, config: AppConfig) {
        this.pageCore = pageCore
        this.appConfig = config
    }

    /**
     * If parsing fails, the stack trace is printed and the method returns without sending any
     * callback, so the caller gets no result.
     */
    private fun insertCamera(params: String, callbackId: String?) {
        val cameraParams = try {
            gSon.fromJson(params, CameraParams::class.java)
        } catch (e: Throwable) {
            e.printStackTrace()
            return
        }

        val context = context

        // Each missing position value becomes 0 px. A request without width therefore produces a
        // zero-width wrapper.
        val layoutParams = MarginLayoutParams(
            cameraParams.position.width?.toInt()?.dpToPixels(context) ?: 0,
            cameraParams.position.height?.toInt()?.dpToPixels(context) ?: 0
        ).apply {
            leftMargin = cameraParams.position.left?.toInt()?.dpToPixels(context) ?: 0
            topMargin = cameraParams.position.top?.toInt()?.dpToPixels(context) ?: 0
        }

        // The wrapper carries the webview id as its tag, plus a true marker under the
        // direct-parent id, so other code can find it.
        frameLayout = FrameLayout(context).apply {
            tag = cameraParams.webviewId
            setTag(R.id.fin_applet_camera_direct_parent, true)
        }
        camera1 = CameraPreview(context).apply {
            tag = cameraParams.webviewId
        }
        // Visibility is applied before the preview is added, so a hidden camera never shows a
        // first frame.
        setCameraHidden(cameraParams.hide)
        frameLayout.addView(camera1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        addView(frameLayout, layoutParams)

        // mkdirs is called only when the directory is missing, and its result is not checked.
        val tempPathFile = File(appConfig.getMiniAppTempPathWithUserId(context))
        if (!tempPathFile.exists()) {
            tempPathFile.mkdirs()
        }
        val storagePathFile = File(appConfig.getMiniAppTempPathWithUserId(context))
        // An existing wrapper for this webview id is reused. Otherwise a new one is opened.
        val cameraWrapper = CameraManager.getCameraById(cameraParams.webviewId)
            ?: CameraManager.openCamera(cameraParams.webviewId, context)
        CameraManager.setCameraHidden(cameraParams.webviewId, cameraParams.hide)
        // The requested flash mode is stored per webview id so updateCamera can restore it when
        // the camera is shown again.
        CameraManager.getHideParams(cameraParams.webviewId).flash = cameraParams.flash
        cameraWrapper.attach(camera1, CameraWrapper.CameraDirs(tempPathFile, storagePathFile), object : CameraWrapper.WrapperConsumer {
            override fun consume(camera: CameraWrapper) {
                cameraWrapper.open(context, cameraParams) {
                    if (!it) {
                        // The preview is removed through post on the view's queue, while the
                        // failure callback is sent right away.
                        post {
                            FLog.d(TAG, "doOpenCamera fail")
                            removeView(camera1)
                        }
                        sendCallbackResult(callbackId, "insertCamera:fail can not connect to camera service, may using by another app")
                        return@open
                    }

                    if (cameraParams.isScanCodeMode) {
                        cameraWrapper.setQrCodeCallback(object : CameraWrapper.QrCodeCallback {
                            override fun onQrCodeScanned(result: Result) {
                                // The point with the smallest x+y becomes the left and top of the
                                // RectF, and the one with the largest becomes the right and
                                // bottom. For example, points (10,20) and (50,60) give
                                // RectF(10,20,50,60). With no result points, the !! below throws.
                                val topLeftPoint = result.resultPoints.maxBy { it.x + it.y }
                                val bottomRightPoint = result.resultPoints.minBy { it.x + it.y }
                                val format = result.barcodeFormat.name
                                val json = ScanCodeApi.buildScanResult(result.text, format, null, RectF(
                                        bottomRightPoint!!.x,
                                        bottomRightPoint.y,
                                        topLeftPoint!!.x,
                                        topLeftPoint.y
                                ))
                                json.put("type", format)
                                post {
                                    pageCore.notifySubscribeHandler("onCameraScanCode", json.toString())
                                }
                            }
                        })
                    }
                    // On success the handler adds maxZoom to the errMsg JSON before it is
                    // delivered.
                    sendCallbackResult(callbackId, "insertCamera:ok") {
                        it.put("maxZoom", camera1.getMaxZoom())
                    }
                    // The cleaner is registered under this webview id only after a successful
                    // open.
                    CameraManager.addCallback(cameraParams.webviewId, cleaner)
                }
            }
        })
    }

    /**
     * True when this view has a child of the CameraDevice class somewhere below it, which gates
     * pausing and resuming on focus changes.
     */
    private fun hasCameraScope(): Boolean {
        return containsChildOfClass(CameraDevice::class.java)
    }

    private lateinit var frameLayout: FrameLayout

    /**
     * Built while this view is constructed and handed to CameraManager in insertCamera.
     */
    private val cleaner = CameraViewCleaner(this)

    /**
     * A null params returns without a callback, but the callbackId stored just before stays
     * pending until detach.
     */
    fun openCamera(params: String?, callbackId: String?) {
        FLog.d(TAG, "openCamera params=$params")
        this.callbackId = callbackId

        if (params == null) {
            return
        }

        // The context must implement FinAppContextProvider, or the cast throws. A null appId ends
        // the call silently.
        val appId = (context as FinAppContextProvider).appContext.appId ?: return
        AppletScopeManager(context, appId).apply {
            val scopeRequest = ScopeRequest().apply {
                addScope("scope.camera")
            }
            // If the scope is granted, the system permission is checked. Success inserts the
            // camera, a plain denial reports "fail unauthorized", and the last callback reports
            // the "disableauthorized" failure. If the scope is refused, "fail auth deny" is sent.
            requestScope(scopeRequest) {
                if (it) {
                    (context as Activity).checkPermissions(
                            arrayOf(Manifest.permission.CAMERA),
                            {
                                authResultCallback("scope.camera", true)
                                insertCamera(params, callbackId)
                            },
                            null,
                            {
                                authResultCallback("scope.camera", false)
                                sendCallbackResult(callbackId, "insertCamera:fail unauthorized")
                            },
                            {
                                authResultCallback(Manifest.permission.CAMERA, false)
                                sendCallbackResult(callbackId, "insertCamera:fail unauthorized disableauthorized")
                            })
                } else {
                    authResultCallback("scope.camera", false)
                    sendCallbackResult(callbackId, "insertCamera:fail auth deny")
                }
            }
        }
    }

    /**
     * Any still-pending request is answered with a failure so the page is not left waiting after
     * the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        callbackId?.also {
            sendCallbackResult(it, "action fail")
        }
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)

        // Focus changes are ignored unless the permission is granted, the camera is open and it is
        // recording.
        if (!isPermissionGranted(context, Manifest.permission.CAMERA)) return
        val cameraWrapper = CameraManager
        if (!cameraWrapper.isCameraOpen()) return

        if (!cameraWrapper.getCamera().isRecording()) return

        if (!hasWindowFocus) {
            cameraWrapper.useCamera {
                if (isOpen()) {
                    stopRecord()
                }
                if (hasCameraScope() && !paused) {
                    startCamera()
                    paused = true
                }
            }
        } else {
            if (hasCameraScope() && paused) {
                // Focus is checked again when this runs, because on the delayed path the window
                // may have lost focus in the meantime.
                fun openCamera() {
                    if (hasWindowFocus()) {
                        CameraManager.getCamera().resumeCamera {
                            if (it) {
                                pageCore.notifySubscribeHandler(
                                        "onCameraInitDone",
                                        JSONObject().put("maxZoom", camera1.getMaxZoom()).toString()
                                )
                            }
                        }
                        // paused is cleared only when focus is held, before resumeCamera reports.
                        // onCameraInitDone with maxZoom is sent only if the resume succeeds.
                        paused = false
                    }
                }
                // On API 21 and below the camera is reopened after a short delay
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                    postDelayed({ openCamera() }, 500)
                } else {
                    openCamera()
                }

            }
        }
    }

    /**
     * Malformed params make the JSONObject constructor throw JSONException to the caller.
     */
    @Throws(JSONException::class)
    fun updateCamera(params: String?, callbackId: String?) {
        FLog.d(TAG, "updateCamera params=$params")
        this.callbackId = callbackId

        if (params == null) {
            return
        }
        if (!CameraManager.isCameraOpen()) {
            sendCallbackResult(callbackId, "updateCamera:fail - no working camera")
            return
        }
        val json = JSONObject(params)
        // A missing webviewId becomes 0.
        val webviewId = json.optInt("webviewId")
        when (json.optString("cname")) {
            "frameSize" -> {
                // Unknown sizes fall back to "medium". For example, "huge" becomes "medium".
                val frameSize = json.optString("frameSize", "medium")
                    .takeIf { it == "small" || it == "medium" || it == "large" } ?: "medium"
                if (frameSize.isNotEmpty()) {
                    CameraManager.getCamera().startRecording(frameSize)
                    sendCallbackResult(callbackId, "updateCamera:ok")
                }
            }
            "flash" -> {
                // Unknown modes fall back to "auto". The mode is always stored, but it is applied
                // and answered only while the camera is visible, so a hidden camera gets no
                // callback.
                val data = json.optString("data", "auto")
                    .takeIf { it == "on" || it == "off" || it == "auto" || it == "torch" } ?: "auto"
                CameraManager.getHideParams(webviewId).flash = data
                if (!CameraManager.isCameraHidden(webviewId)) {
                    CameraManager.getCamera().setFlashMode(data)
                    sendCallbackResult(callbackId, "updateCamera:ok")
                }
            }
            "devicePosition" -> {
                CameraManager.getCamera().startPreview()
                sendCallbackResult(callbackId, "updateCamera:ok")

            }
            "updateCamera" -> {
                // A missing hide value reads as false, which shows the camera.
                val hide = json.optBoolean("hide")
                val position = json.optJSONObject("position")
                CameraManager.setCameraHidden(webviewId, hide)
                setCameraHidden(hide)
                // After 500 ms the flash is turned off while hidden, or the stored mode is
                // restored when shown.
                postDelayed({
                    if (hide) {
                        CameraManager.getCamera().setFlashMode("off")
                    } else {
                        CameraManager.getCamera().setFlashMode(CameraManager.getHideParams(webviewId).flash)
                    }
                }, 500)
                if (position != null) {
                    // The new margins and size are applied on the wrapper's queue, and only when
                    // its layout params are FrameLayout.LayoutParams.
                    frameLayout.post {
                        (frameLayout.layoutParams as? FrameLayout.LayoutParams)?.also { params ->
                            params.width = position.optDouble("width").dpToPixels(context).nonNullNumber().toInt()
                            params.height = position.optDouble("height").dpToPixels(context).nonNullNumber().toInt()
                            params.leftMargin = position.optDouble("left").dpToPixels(context).nonNullNumber().toInt()
                            params.topMargin = position.optDouble("top").dpToPixels(context).nonNullNumber().toInt()
                        }
                        frameLayout.requestLayout()
                        CameraManager.getCamera().releaseCamera()
                    }
                }
                // "ok" is sent before the posted layout change has run.
                sendCallbackResult(callbackId, "updateCamera:ok")
            }
            else -> {
            }
        }
    }

    /**
     * The JSON is built inside the posted runnable, so the handler runs later on the view's queue.
     * The matching callbackId is cleared synchronously, before that runnable executes.
     */
    private fun sendCallbackResult(callbackId: String?, result: String, handler: ((JSONObject) -> Unit)? = null) {
        post {
            val json = JSONObject()
            json.put("errMsg", result)
            handler?.invoke(json)
            pageCore.invokeCallbackHandler(callbackId, json.toString())
        }

        // The stored id is cleared only when it matches, so a newer pending request is not dropped
        // by an older reply.
        if (this.callbackId == callbackId) {
            this.callbackId = null
        }
    }
}
