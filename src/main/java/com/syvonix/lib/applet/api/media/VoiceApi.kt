/*
 * Plays one local voice file at a time for the applet, using an InnerAudioContextPool keyed by
 * file path. currentFilePath is the shared state. playVoice sets it, pauseVoice and onPause pause
 * the context stored under it, and stopVoice removes that context and clears the path. playVoice
 * reuses a pooled context for the same path. Otherwise it removes the previous path's context and
 * creates a new one whose stop-time listener removes it from the pool when it fires.
 */
package com.syvonix.lib.applet.api.media

import android.webkit.URLUtil
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.fail
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppContext
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.util.JsonUtils
import org.json.JSONObject

class VoiceApi(activity: FinAppHomeActivity) : BaseApi(activity) {

    /**
     * The pool is built lazily; onPause reaches it only when a path is set, and a path is set only
     * after the pool has been used.
     */
    private val managerLazy = lazy {
        InnerAudioContextPool(activity)
    }

    private val appContext: FinAppContext = activity.appContext

    private val innerAudioContextManager get() = managerLazy.value

    private var currentFilePath: String? = null

    override fun apis(): Array<String> {
        return arrayOf("playVoice", "pauseVoice", "stopVoice")
    }

    override fun onPause() {
        super.onPause()
        currentFilePath?.let {
            innerAudioContextManager.pause(it)
        }
    }

    /**
     * Unknown events return without calling the callback.
     */
    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        when (event) {
            "playVoice" -> playVoice(param, callback)
            "pauseVoice" -> pauseVoice(callback)
            "stopVoice" -> stopVoice(callback)
            else -> return
        }
    }

    private fun playVoice(param: JSONObject, callback: ICallback) {
        if (JsonUtils.isEmpty(param)) {
            callback.onFail()
            return
        }
        val filePath = resolveFilePath(param.optString("filePath"))
        if (filePath.isNullOrBlank()) {
            callback.onFail()
            return
        }
        // optLong yields 0 for a missing or non-numeric value, so an absent duration fails here
        // with "duration invalid".
        val duration = param.optLong("duration")
        if (duration <= 0) {
            fail(callback, "duration invalid")
            return
        }

        // The resolved path serves as both the pool id and the audio source.
        val innerAudioContext = innerAudioContextManager.findById(filePath)

        if (innerAudioContext == null) {
            // The previous voice's context is dropped before the new path becomes current, so
            // switching files does not leave the old context in the pool.
            currentFilePath?.let {
                innerAudioContextManager.remove(it)
            }
            currentFilePath = filePath
            innerAudioContextManager.create(
                filePath,
                filePath,
                0.0,
                false,
                false,
                1.0f,
                1.0f,
                duration,
                object : InnerAudioContext.StopTimeListener {
                    override fun onReached() {
                        // Only the pool entry is removed here; currentFilePath still names this
                        // path afterwards.
                        innerAudioContextManager.remove(filePath)
                    }
                }
            )
            innerAudioContextManager.play(
                filePath,
                filePath,
                true,
                false,
                0.0,
                false,
                1.0f,
                1.0f,
                duration
            )
            // Success is reported as soon as playback is requested, not when it ends.
            callback.onSuccess(null)
        } else {
            currentFilePath = filePath
            innerAudioContext.play(
                filePath,
                false,
                true,
                0.0,
                false,
                1.0f,
                1.0f,
                duration
            )
            callback.onSuccess(null)
        }
    }

    private fun pauseVoice(callback: ICallback) {
        // Fails when nothing has been played or after stopVoice has cleared the path.
        currentFilePath?.let {
            if (it.isNotBlank()) {
                innerAudioContextManager.pause(it)
                callback.onSuccess(null)
                return
            }
        }
        callback.onFail()
    }

    private fun stopVoice(callback: ICallback) {
        // Clearing the path after removal makes a second stopVoice fail instead of removing again.
        currentFilePath?.let {
            if (it.isNotBlank()) {
                innerAudioContextManager.remove(it)
                currentFilePath = null
                callback.onSuccess(null)
                return
            }
        }
        callback.onFail()
    }

    /**
     * Returns an absolute local path or null; network URLs are rejected explicitly before the
     * prefix check.
     */
    private fun resolveFilePath(filePath: String?): String? {
        if (filePath.isNullOrBlank()) {
            return null
        }

        if (URLUtil.isNetworkUrl(filePath)) {
            return null
        }

        if (filePath.startsWith("finfile://")) {
            return appContext.appConfig.getLocalFileAbsolutePath(context, filePath)
        }

        return null
    }
}
