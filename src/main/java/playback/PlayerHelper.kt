package playback

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

/**
 * Holds the one ExoPlayer of a player view and the calls made on it; every call is a no-op while
 * no player exists.
 */
class PlayerHelper {
    private var player: ExoPlayer? = null

    val isPlaying: Boolean
        get() = player?.isPlaying == true

    val isPlayWhenReady: Boolean
        get() = player?.playWhenReady == true

    var isMuted: Boolean
        get() = player?.volume == 0f
        set(value) {
            player?.volume = if (value) 0f else 1f
        }

    fun createPlayer(context: Context): ExoPlayer {
        val created = ExoPlayer.Builder(context).build()
        player = created
        return created
    }

    fun loadUri(uri: String) {
        player?.setMediaItem(MediaItem.fromUri(uri))
    }

    fun addListener(listener: Player.Listener?) {
        listener?.let { player?.addListener(it) }
    }

    fun removeListener(listener: Player.Listener?) {
        listener?.let { player?.removeListener(it) }
    }

    fun prepare() {
        player?.prepare()
    }

    /**
     * Starts playback once the player has media; without media nothing happens.
     */
    fun playSafely() {
        val current = player ?: return
        if (current.mediaItemCount > 0) {
            current.play()
        }
    }

    fun resume() {
        player?.play()
    }

    fun pause() {
        player?.pause()
    }

    fun togglePlayback() {
        val current = player ?: return
        if (current.isPlaying) current.pause() else current.play()
    }

    /**
     * After an error the player is prepared again and resumes where it stopped.
     */
    fun retry() {
        val current = player ?: return
        current.prepare()
        current.play()
    }

    fun seekToStart() {
        val current = player ?: return
        current.seekTo(0)
        current.play()
    }

    fun toggleMute() {
        isMuted = !isMuted
    }

    fun release() {
        player?.release()
        player = null
    }
}
