/*
 * Frame layout that hosts WebRTC video surfaces over the page and answers WebRTC audio and video
 * API calls through the page core's callback handler. handleEvent fails calls with empty params at
 * once. Other calls go to FinEventHelper along with a signature, and the default handler routes
 * each one by event name to one of six methods. Every one of those methods fails the callback when
 * data is null. Only video insert and update change views; the audio methods and video removal
 * just report success. The view shows itself when a child is added and hides once the last child
 * is removed.
 */
package com.syvonix.lib.applet.page.webrtc

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.syvonix.lib.applet.api.apiFailString
import com.syvonix.lib.applet.api.apiOkString
import com.syvonix.lib.applet.model.WebRTCVideo
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.sdk.event.handler.FinEventHandler
import com.syvonix.lib.applet.sdk.event.helper.FinEventHelper
import com.syvonix.lib.applet.license.digest.EventSigner
import com.syvonix.lib.applet.util.dp2pixels as dpToPixels
import com.syvonix.lib.applet.util.dpToPx
import com.syvonix.lib.applet.widget.BaseFrameLayout
import org.json.JSONException

/**
 * 负责处理各种webrtc请求
 */
@SuppressLint("ViewConstructor")
class WebRtcView(
    activity: FragmentActivity,
    private val pageCore: PageCore
) : BaseFrameLayout(activity) {

    init {
        // Visibility follows the children, so the layer takes no space while no video surface is
        // attached.
        setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View?, child: View?) {
                visibility = VISIBLE
            }

            override fun onChildViewRemoved(parent: View?, child: View?) {
                // childCount is read after the removal, so removing the last remaining child gives
                // 0 and hides the view.
                if (childCount < 1) {
                    visibility = GONE
                }
            }

        })
    }

    /**
     * Default handler given to FinEventHelper; its invoke passes the resolved data on for routing
     * by event name.
     */
    private val eventHandler = object : FinEventHandler {
        override fun invoke(event: String, callbackId: String?, data: Any?) {
            dispatchWebRtcEvent(event, callbackId, data)
        }
    }

    @Throws(JSONException::class)
    fun handleEvent(event: String, params: String?, callbackId: String?) {
        // Null or empty params fail the callback without dispatching or signing anything.
        if (params.isNullOrEmpty()) {
            pageCore.invokeCallbackHandler(callbackId, apiFailString(event))
            return
        }
        // The signature is built from the same event, params and callbackId that are dispatched.
        FinEventHelper.dispatch(
            event = event,
            params = params,
            callbackId = callbackId,
            defaultHandler = eventHandler,
            signature = EventSigner.digestEventWithKeysAndValue(event, params, callbackId)
        )
    }

    private fun dispatchWebRtcEvent(event: String, callbackId: String?, data: Any?) {
        // Event names outside these six fall through without any callback being invoked.
        when (event) {
            "insertWebRTCAudio" -> {
                insertAudio(event, callbackId, data)
            }
            "updateWebRTCAudio" -> {
                updateAudio(event, callbackId, data)
            }
            "removeWebRTCAudio" -> {
                removeAudio(event, callbackId, data)
            }
            "insertWebRTCVideo" -> {
                insertVideo(event, callbackId, data)
            }
            "updateWebRTCVideo" -> {
                updateVideo(event, callbackId, data)
            }
            "removeWebRTCVideo" -> {
                removeVideo(event, callbackId, data)
            }
        }
    }


    /**
     * The audio methods only check that data is present and then report success; no view is added
     * or changed.
     */
    private fun insertAudio(event: String, callbackId: String?, data: Any?) {
        if (data == null) {
            pageCore.invokeCallbackHandler(callbackId, apiFailString(event))
            return
        }
        pageCore.invokeCallbackHandler(callbackId, apiOkString(event))
    }

    private fun updateAudio(event: String, callbackId: String?, data: Any?) {
        if (data == null) {
            pageCore.invokeCallbackHandler(callbackId, apiFailString(event))
            return
        }

        pageCore.invokeCallbackHandler(callbackId, apiOkString(event))
    }

    private fun removeAudio(event: String, callbackId: String?, data: Any?) {
        if (data == null) {
            pageCore.invokeCallbackHandler(callbackId, apiFailString(event))
            return
        }
        pageCore.invokeCallbackHandler(callbackId, apiOkString(event))
    }

    private fun insertVideo(event: String, callbackId: String?, data: Any?) {
        if (data == null) {
            pageCore.invokeCallbackHandler(callbackId, apiFailString(event))
            return
        }
        // Non-null data is cast directly, so any object other than a WebRTCVideo throws
        // ClassCastException here.
        val webRTCVideo = data as WebRTCVideo
        val position = webRTCVideo.params.position
        // Without a position, the surface fills this layout. Otherwise its width, height, left and
        // top are converted from dp to pixels and applied as size and margins.
        val layoutParam = if (position == null) {
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        } else {
            val density = context
            LayoutParams(
                dpToPx(density, position.width.toFloat()),
                dpToPx(density, position.height.toFloat())
            ).apply {
                leftMargin = dpToPx(density, position.left.toFloat())
                topMargin = dpToPx(density, position.top.toFloat())
            }
        }
        // Adding the child triggers the hierarchy listener, which makes this view visible.
        addView(webRTCVideo.surfaceView, layoutParam)
        pageCore.invokeCallbackHandler(callbackId, apiOkString(event))
    }

    private fun updateVideo(event: String, callbackId: String?, data: Any?) {
        if (data == null) {
            pageCore.invokeCallbackHandler(callbackId, apiFailString(event))
            return
        }
        val webRTCVideo = data as WebRTCVideo
        val position = webRTCVideo.params.position
        // A missing position leaves the surface's layout as it is but still reports success.
        if (position == null) {
            pageCore.invokeCallbackHandler(callbackId, apiOkString(event))
            return
        }

        val view = webRTCVideo.surfaceView
        // This cast relies on the surface having been added by insertVideo, which gave it this
        // layout's LayoutParams.
        val lp = view.layoutParams as LayoutParams
        // Each value is compared in pixels and written only when it differs. For example, a
        // current width of 200 px against a new 200 px is left alone. requestLayout therefore runs
        // only if width, height, left or top actually changed.
        var requestLayout = false
        if (position.width.dpToPixels(context) != lp.width) {
            lp.width = position.width.dpToPixels(context)
            requestLayout = true
        }
        if (position.height.dpToPixels(context) != lp.height) {
            lp.height = position.height.dpToPixels(context)
            requestLayout = true
        }
        if (position.left.dpToPixels(context) != lp.leftMargin) {
            lp.leftMargin = position.left.dpToPixels(context)
            requestLayout = true
        }
        if (position.top.dpToPixels(context) != lp.topMargin) {
            lp.topMargin = position.top.dpToPixels(context)
            requestLayout = true
        }
        if (requestLayout) {
            view.requestLayout()
        }

        pageCore.invokeCallbackHandler(callbackId, apiOkString(event))
    }

    /**
     * Reports success once data is present, without removing or changing any child view.
     */
    private fun removeVideo(event: String, callbackId: String?, data: Any?) {
        if (data == null) {
            pageCore.invokeCallbackHandler(callbackId, apiFailString(event))
            return
        }
        pageCore.invokeCallbackHandler(callbackId, apiOkString(event))
    }
}
