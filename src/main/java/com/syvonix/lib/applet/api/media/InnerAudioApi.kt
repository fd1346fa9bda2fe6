/*
 * Connects the applet's "innerAudio" bridge calls to a pool of audio contexts for one activity.
 * invoke routes by event, innerAudio routes by the "method" field, and each handler checks
 * innerAudioContextId. The handlers that take options also read the "data" object and normalize
 * src, start time and playback rate before calling the pool. The result goes back through the
 * callback. The pool is built lazily on first use, and handlers report success even when the pool
 * has no context for the id, since the pool ignores unknown ids.
 */
package com.syvonix.lib.applet.api.media

import android.webkit.URLUtil
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.fail
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppContext
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.util.JsonUtils
import org.json.JSONObject

class InnerAudioApi(
    activity: FinAppHomeActivity
) : BaseApi(activity) {
    companion object {
        private const val TAG = "InnerAudioContextModule"
    }

    override fun apis(): Array<String> {
        return arrayOf("innerAudio")
    }

    // Held separately so lifecycle callbacks can skip a pool that was never created
    private val managerLazy = lazy { InnerAudioContextPool(activity) }
    /**
     * Any access to this property, even from a handler whose id is unknown, builds the pool.
     */
    private val manager by managerLazy
    private val appContext: FinAppContext = activity.appContext

    /**
     * Events other than "innerAudio" are dropped without calling the callback, so the caller gets
     * no reply.
     */
    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        FLog.d(TAG, "invoke $event, $param")
        when (event) {
            "innerAudio" -> innerAudio(param, callback)
        }
    }

    /**
     * Contexts are released here but stay in the pool's list.
     */
    override fun onDestroy() {
        if (managerLazy.isInitialized()) {
            manager.destroyAll()
        }
    }

    override fun onPause() {
        if (managerLazy.isInitialized()) {
            manager.pauseAll()
        }
    }

    /**
     * A missing or unknown "method" reads as "" or an unmatched string and fails without an
     * errMsg.
     */
    private fun innerAudio(param: JSONObject, callback: ICallback) {
        if (JsonUtils.isEmpty(param)) {
            callback.onFail()
            return
        }

        when (param.optString("method")) {
            "create" -> create(param, callback)
            "play" -> play(param, callback)
            "seek" -> seek(param, callback)
            "stop" -> stop(param, callback)
            "pause" -> pause(param, callback)
            "destroy" -> destroy(param, callback)

            else -> callback.onFail()
        }
    }

    /**
     * Creating with an id that already exists replaces the old context in the pool.
     */
    private fun create(param: JSONObject, callback: ICallback) {
        // optString gives "" for a missing key, so an absent id fails here with
        // "innerAudioContextId is " in errMsg.
        val id = param.optString("innerAudioContextId")
        if (id.isBlank()) {
            callback.onFail(JSONObject().put("errMsg", "innerAudioContextId is $id"))
            return
        }
        val data = param.optJSONObject("data")
        // A present but empty data object such as {} fails the same way as a missing one.
        if (data != null && !JsonUtils.isEmpty(data)) {
            var src = data.optString("src")
            // Network URLs pass through unchanged and other values become local absolute paths; an
            // empty src is kept, whereas play rejects it.
            if (src.isNotEmpty() && !URLUtil.isNetworkUrl(src)) {
                src = appContext.appConfig.getLocalFileAbsolutePath(context, src)
            }
            // Negative start times clamp to zero, e.g. -3.0 becomes 0.0.
            val startTime = data.optDouble("startTime", 0.0).coerceAtLeast(0.0)
            val autoplay = data.optBoolean("autoplay")

            val loop = data.optBoolean("loop")
            // Volume is passed on without clamping.
            val volume = data.optDouble("volume", 1.0)
            // Rate is clamped into 0.5..2.0: 3.0 becomes 2.0, 0.2 becomes 0.5, and a missing value
            // gives 1.0.
            val playbackRate = data.optDouble("playbackRate", 1.0).coerceAtLeast(0.5).coerceAtMost(2.0)

            manager.create(
                id,
                src, startTime, autoplay, loop, volume.toFloat(), playbackRate.toFloat()
            )
            callback.onSuccess(null)
        } else {
            callback.onFail(JSONObject().put("errMsg", "data is $data"))
        }
    }

    private fun destroy(param: JSONObject, callback: ICallback) {
        val id = param.optString("innerAudioContextId")
        if (id.isBlank()) {
            callback.onFail(JSONObject().put("errMsg", "innerAudioContextId is $id"))
            return
        }

        // The pool releases but keeps the entry, so later calls with this id still reach the
        // released context.
        manager.release(id)
        callback.onSuccess(null)
    }

    private fun seek(param: JSONObject, callback: ICallback) {
        val id = param.optString("innerAudioContextId")
        if (id.isBlank()) {
            callback.onFail(JSONObject().put("errMsg", "innerAudioContextId is $id"))
            return
        }

        val data = param.optJSONObject("data")
        if (data != null && !JsonUtils.isEmpty(data)) {
            // A missing position seeks to 0.0, but data must still hold some key to pass the check
            // above.
            val position = data.optDouble("position", 0.0)
            manager.seek(id, position)
            callback.onSuccess(null)
        } else {
            callback.onFail(JSONObject().put("errMsg", "data is $data"))
        }
    }

    private fun play(param: JSONObject, callback: ICallback) {
        val id = param.optString("innerAudioContextId")
        if (id.isBlank()) {
            callback.onFail(JSONObject().put("errMsg", "innerAudioContextId is $id"))
            return
        }

        val data = param.optJSONObject("data")
        if (data != null && !JsonUtils.isEmpty(data)) {
            var src = data.optString("src")
            if (src.isBlank()) {
                callback.fail("src is empty!")
                return
            }

            // Unlike create, a local path that resolves to a blank string is rejected here.
            if (!URLUtil.isNetworkUrl(src)) {
                src = appContext.appConfig.getLocalFileAbsolutePath(context, src)
                if (src.isBlank()) {
                    callback.fail("src is invalid!")
                    return
                }
            }

            // Unlike create, a negative startTime is not clamped.
            val startTime = data.optDouble("startTime", 0.0)
            // Treated as a play() call unless the caller says otherwise
            val isPlayMethod =
                if (data.has("isPlayMethod")) data.optBoolean("isPlayMethod") else true
            val autoplay = data.optBoolean("autoplay")

            val loop = data.optBoolean("loop")
            val volume = data.optDouble("volume", 1.0)
            val playbackRate = data.optDouble("playbackRate", 1.0).coerceAtLeast(0.5).coerceAtMost(2.0)

            // The pool's signature puts isPlayMethod before autoplay, the reverse of the order the
            // pool then passes to the context.
            manager.play(
                id,
                src,
                isPlayMethod,
                autoplay,
                startTime, loop, volume.toFloat(), playbackRate.toFloat()
            )
            callback.onSuccess(null)
        } else {
            callback.onFail(JSONObject().put("errMsg", "data is $data"))
        }
    }

    private fun pause(param: JSONObject, callback: ICallback) {
        val id = param.optString("innerAudioContextId")
        if (id.isBlank()) {
            callback.onFail(JSONObject().put("errMsg", "innerAudioContextId is $id"))
            return
        }

        // Pause and stop report success even when no context has this id.
        manager.pause(id)
        callback.onSuccess(null)
    }

    private fun stop(param: JSONObject, callback: ICallback) {
        val id = param.optString("innerAudioContextId")
        if (id.isBlank()) {
            callback.onFail(JSONObject().put("errMsg", "innerAudioContextId is $id"))
            return
        }

        manager.stop(id)

        callback.onSuccess(null)
    }

}
