package com.syvonix.lib.applet.model

import android.util.Patterns
import com.google.gson.annotations.SerializedName
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.page.components.coverview.model.Position
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The options of an applet's <video> (insertVideoPlayer / updateVideoPlayer): every field is
 * nullable and mutable, so an update carries only what changed and is merged field by field.
 * Times are in seconds, as the page sends them.
 */
class PlayerOptions {
    /** Final, like every field an update must not replace (the merge copies non-final ones). */
    @SerializedName("videoPlayerId") val videoPlayerId: String = ""
    @SerializedName("src") var src: String? = null
    @SerializedName("title") var title: String? = null
    @SerializedName("poster") var poster: String? = null
    @SerializedName("backgroundPoster") var backgroundPoster: String? = null
    @SerializedName("autoplay") var autoplay: Boolean? = null
    @SerializedName("loop") var loop: Boolean? = null
    @SerializedName("muted") var muted: Boolean? = null
    @SerializedName("initialTime") var initialTime: Float? = null
    @SerializedName("duration") var duration: Float? = null
    @SerializedName("controls") var controls: Boolean? = null
    @SerializedName("showCenterPlayBtn") var showCenterPlayBtn: Boolean? = null
    @SerializedName("enablePlayGesture") var enablePlayGesture: Boolean? = null
    @SerializedName("enableDanmu") var enableDanmu: Boolean? = null
    @SerializedName("enableAutoRotation") var enableAutoRotation: Boolean? = null
    @SerializedName("autoPauseIfNavigate") var autoPauseIfNavigate: Boolean? = null
    @SerializedName("autoPauseIfOpenNative") var autoPauseIfOpenNative: Boolean? = null
    @SerializedName("objectFit") var objectFit: String? = null
    @SerializedName("position") var position: Position? = null
    /** Rendered inside the page's web view (same-layer), not over it. */
    @SerializedName("sameLayer") var sameLayer: Boolean? = null

    /** The initial time applies once, on the next start (armed when set or when the source changes). */
    @Transient
    private val initialTimeWillWork = AtomicBoolean(false)

    /** "contain" (the default), "fill" or "cover". */
    fun getFitMode(): String = objectFit ?: "contain"

    fun setInitialTimeWillWork() {
        initialTimeWillWork.set(true)
    }

    /**
     * Gives [onTime] the initial time in ms, once: when the block accepts it (true) the initial
     * time is used up.
     */
    fun getInitialTimeInMillSeconds(onTime: (Int) -> Boolean) {
        val seconds = initialTime ?: return
        if (initialTimeWillWork.get() && onTime((seconds * 1000).toInt())) {
            initialTimeWillWork.set(false)
        }
    }

    fun getDurationInMillSeconds(): Int = ((duration ?: 0f) * 1000).toInt()

    /** The playable source: a web URL as it is, a path of the applet as its local file. */
    fun getSource(pageCore: PageCore, onSource: (String) -> Unit) {
        val source = src ?: return
        onSource(resolve(pageCore, source))
    }

    /** The poster image to show before playback, resolved like the source. */
    fun getPoster(pageCore: PageCore): String? = poster?.let { resolve(pageCore, it) }

    fun getBackgroundPoster(pageCore: PageCore): String? =
        (backgroundPoster ?: poster)?.let { resolve(pageCore, it) }

    private fun resolve(pageCore: PageCore, path: String): String =
        if (Patterns.WEB_URL.matcher(path).matches() || path.startsWith("http")) {
            path
        } else {
            pageCore.appConfig.getLocalFileAbsolutePath(pageCore.activity, path) ?: path
        }
}

/** The player pauses while the applet opens a native screen over it (unless told not to). */
fun PlayerOptions?.autoPauseIfOpenNative(): Boolean = this?.autoPauseIfOpenNative ?: true
