package com.syvonix.lib.applet.model

import com.google.gson.annotations.SerializedName

/**
 * A native view (live-player, live-pusher, camera or a host-registered type) the page shows over
 * itself: its id, type, place (style, in dp) and its component's own attributes (params, mapped
 * onto LivePlayerParams / LivePusherParams / CameraParams by its implementation).
 */
class ShowNativeViewParams(
    @SerializedName("nativeViewId") val nativeViewId: String = "",
    @SerializedName("type") val type: String? = null,
    @SerializedName("style") val style: NativeViewStyle? = null,
    @SerializedName("params") val params: Map<String, Any>? = null,
    /** Drawn into the page by an X5 same-layer widget instead of over it. */
    @SerializedName("sameLayer") var sameLayer: Boolean? = null
) {
    val isSameLayer: Boolean
        get() = sameLayer == true
}

/** Place and size of a native view in the page, in dp. */
class NativeViewStyle(
    @SerializedName("width") val width: Float? = null,
    @SerializedName("height") val height: Float? = null,
    @SerializedName("top") val top: Float? = null,
    @SerializedName("left") val left: Float? = null
) {
    override fun toString(): String = "NativeViewStyle(width=$width, height=$height, top=$top, left=$left)"
}

/** A task (play, stop, snapshot, …) the page gives the native view [nativeViewId]. */
class InvokeNativeViewTaskParams(
    @SerializedName("nativeViewId") val nativeViewId: String = "",
    @SerializedName("eventName") val eventName: String? = null,
    @SerializedName("data") val data: Map<String, Any>? = null
)

class HideNativeViewParams(
    @SerializedName("nativeViewId") val nativeViewId: String = ""
)

/** An event of a native view for the page (custom_event_onNativeViewTask and the like). */
class NativeViewEvent(
    @SerializedName("eventName") val eventName: String,
    @SerializedName("nativeViewId") val nativeViewId: String,
    @SerializedName("detail") val detail: Map<String, Any>
)

/** The attributes of a <live-player> the native side reads (the implementation reads the rest). */
class LivePlayerParams(
    @SerializedName("src") val src: String? = null,
    @SerializedName("mode") val mode: String? = null,
    @SerializedName("autoplay") val autoplay: Boolean? = null,
    @SerializedName("muted") val muted: Boolean? = null,
    @SerializedName("orientation") val orientation: String? = null,
    @SerializedName("objectFit") val objectFit: String? = null,
    @SerializedName("hide") val hide: Boolean? = null,
    @SerializedName("autoPauseIfNavigate") val autoPauseIfNavigate: Boolean? = null,
    @SerializedName("autoPauseIfOpenNative") val autoPauseIfOpenNative: Boolean? = null
)

/** The attributes of a <live-pusher> the native side reads. */
class LivePusherParams(
    @SerializedName("url") val url: String? = null,
    @SerializedName("mode") val mode: String? = null,
    @SerializedName("autopush") val autopush: Boolean? = null,
    @SerializedName("muted") val muted: Boolean? = null,
    @SerializedName("enableCamera") val enableCamera: Boolean? = null,
    @SerializedName("devicePosition") val devicePosition: String? = null,
    @SerializedName("orientation") val orientation: String? = null,
    @SerializedName("hide") val hide: Boolean? = null
)
