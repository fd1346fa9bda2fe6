/*
 * Keeps one activity's InnerAudioContext objects in a list and forwards per-id commands to the
 * entry whose contextId matches. Commands for an unknown id do nothing. create replaces any entry
 * with the same id, release frees a context without dropping it, and only remove takes an entry
 * out. pauseAll and destroyAll sweep the whole list for lifecycle events.
 */
package com.syvonix.lib.applet.api.media

import com.syvonix.lib.applet.main.FinAppHomeActivity

class InnerAudioContextPool(private val activity: FinAppHomeActivity) {

    private val innerAudioContexts by lazy { mutableListOf<InnerAudioContext>() }

    /**
     * create is the only method that adds entries and it clears the id first, so at most one entry
     * matches.
     */
    fun findById(id: String): InnerAudioContext? =
        innerAudioContexts.firstOrNull { it.contextId == id }

    fun play(id: String, src: String, isPlayMethod: Boolean, autoplay: Boolean, startTime: Double, loop: Boolean, volume: Float, playbackRate: Float, stopTime: Long? = null) {
        findById(id)?.also {
            it.play(src, autoplay, isPlayMethod, startTime, loop, volume, playbackRate, stopTime)
        }
    }

    fun pause(id: String) {
        findById(id)?.also {
            it.pause()
        }
    }

    fun pauseAll() {
        innerAudioContexts.forEach { it.pause() }
    }

    fun destroyAll() {
        innerAudioContexts.forEach { it.release() }
    }

    /**
     * stopTime and stopTimeListener are null unless a Kotlin caller passes them, since the bridge
     * never does.
     */
    fun create(id: String, src: String, startTime: Double, autoplay: Boolean, loop: Boolean, volume: Float, playbackRate: Float, stopTime: Long? = null, stopTimeListener: InnerAudioContext.StopTimeListener? = null) {
        // A context with the same id is replaced by the new one
        innerAudioContexts.filter { it.contextId == id }.forEach { it.release() }
        // Old contexts are released before removal so their players are freed, not just dropped
        // from the list.
        innerAudioContexts.removeAll { it.contextId == id }

        innerAudioContexts += InnerAudioContext(
            activity, id, src, startTime, false, autoplay, loop, volume, playbackRate,
            stopTime, stopTimeListener
        )
    }

    fun stop(id: String) {
        findById(id)?.also {
            it.stop()
        }
    }

    fun seek(id: String, position: Double) {
        findById(id)?.also {
            it.seekTo(position)
        }
    }

    /**
     * The entry stays in the list, so findById keeps returning the released context.
     */
    fun release(id: String) {
        findById(id)?.also {
            it.release()
        }
    }

    /**
     * The context is stopped but not released before it leaves the list.
     */
    fun remove(id: String) {
        findById(id)?.also {
            it.stop()
            innerAudioContexts.remove(it)
        }
    }

}
