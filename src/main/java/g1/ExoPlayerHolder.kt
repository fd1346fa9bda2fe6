/*
 * Wraps one ExoPlayer behind a weak reference: getOrCreatePlayer builds it on demand, and every
 * other method reaches it through currentPlayer, so each call quietly does nothing once no player
 * exists or the reference has been cleared. The holder never keeps the player alive itself, so
 * callers must keep the returned player and call getOrCreatePlayer before loading or playing. Mute
 * state is stored only as volume 0 or 1.
 */
package g1

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import java.lang.ref.WeakReference

class ExoPlayerHolder {
    @JvmField
    var playerRef: WeakReference<ExoPlayer>? = null

    fun getOrCreatePlayer(context: Context): ExoPlayer {
        if (playerRef?.get() == null) {
            val player = ExoPlayer.Builder(context).build()
            playerRef = WeakReference(player)
        }
        return currentPlayer()!!
    }

    fun addListener(listener: Player.Listener?) {
        listener?.let { currentPlayer()?.addListener(it) }
    }

    fun isPlayWhenReady(): Boolean = currentPlayer()?.playWhenReady ?: false

    fun isPlaying(): Boolean = currentPlayer()?.isPlaying ?: false

    fun play() {
        // Only sets the play-when-ready flag; playSafely calls play() instead and prints any
        // exception rather than throwing it.
        currentPlayer()?.playWhenReady = true
    }

    fun playSafely() {
        try {
            currentPlayer()?.play()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun removeListener(listener: Player.Listener?) {
        listener?.let { currentPlayer()?.removeListener(it) }
    }

    fun pause() {
        currentPlayer()?.playWhenReady = false
    }

    fun loadUri(uri: String) {
        currentPlayer()?.apply {
            setMediaItem(MediaItem.fromUri(uri))
            prepare()
        }
    }

    fun prepareAndPlay() {
        currentPlayer()?.apply {
            prepare()
            play()
        }
    }

    fun stop() {
        currentPlayer()?.stop()
    }

    fun setMuted(muted: Boolean) {
        // Muted means exactly 0f; unmuting always restores full volume 1f.
        currentPlayer()?.volume = if (muted) 0f else 1f
    }

    /**
     * With no player, null == 0f is false, so a missing player reports unmuted.
     */
    fun isMuted(): Boolean = currentPlayer()?.volume == 0f

    fun toggleMute() {
        currentPlayer()?.apply {
            // Any volume other than exactly 0, such as 0.5, counts as unmuted and becomes 0.
            volume = if (isMuted()) 1f else 0f
        }
    }

    fun release() {
        currentPlayer()?.apply {
            clearMediaItems()
            release()
            // Clears the holder's own field, so the next getOrCreatePlayer builds a fresh player.
            playerRef = null
        }
    }

    fun currentPlayer(): ExoPlayer? = playerRef?.get()

    fun seekToStart() {
        currentPlayer()?.seekToDefaultPosition()
    }

    fun togglePlayback() {
        currentPlayer()?.apply {
            playWhenReady = !playWhenReady
        }
    }
}
