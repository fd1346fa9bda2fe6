package com.syvonix.lib.applet.model

/**
 * The attributes of a <camera> component (from the page's JSON): mode ("normal"/"scanCode"),
 * which camera, flash, resolution, the frame size for onCameraFrame, and where it sits.
 */
class CameraParams(
    val mode: String? = null,
    val devicePosition: String? = null,
    val flash: String = "auto",
    val resolution: String = "medium",
    val frameSize: String? = null,
    /** Place and size of the camera view in the page, in dp. */
    val position: Position = Position(),
    val hide: Boolean = false,
    /** The page (web view) the camera belongs to. */
    val webviewId: Int = 0
) {
    class Position(
        val left: Double? = null,
        val top: Double? = null,
        val width: Double? = null,
        val height: Double? = null
    )

    val isScanCodeMode: Boolean
        get() = mode == "scanCode"

    /** "front" or "back" ("back" when missing or unknown). */
    val devicePositionCompat: String
        get() = if (devicePosition == "front") "front" else "back"
}
