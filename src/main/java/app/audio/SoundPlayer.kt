/*
 * Wraps a SoundPool that plays one loaded sound. load stores the sound's ID, setVolume clamps a
 * single level used for both channels, and play fires the sound once at that level.
 */
package app.audio

import android.content.Context
import android.media.SoundPool

import androidx.annotation.RawRes

import kotlin.math.max
import kotlin.math.min

class SoundPlayer(
) {
    companion object {
        fun create(): SoundPlayer {
            return SoundPlayer()
        }
    }

    private val soundPool: SoundPool
    /**
     * Starts at 0, so play is silent until setVolume raises it.
     */
    private var volume = 0f
    /**
     * Stays 0 until load runs, and play checks for that. Each load overwrites the ID, so only the
     * latest sound plays.
     */
    private var soundId = 0

    init {
        soundPool = SoundPool.Builder().build()
    }

    fun load(context: Context, @RawRes resId: Int) {
        soundId = soundPool.load(context, resId, 1)
    }


    fun getVolume(): Float {
        return volume
    }

    fun setVolume(volume: Float) {
        // Clamps to the range 0 to 1. For example, 1.5 becomes 1 and -0.2 becomes 0.
        this.volume = min(1f, max(volume, 0f))
    }

    fun release() {
        soundPool.release()
    }

    fun play() {
        if (soundId != 0) {
            // Plays with the same volume on left and right, priority 1, no loop and normal rate.
            soundPool.play(soundId, volume, volume, 1, 0, 1.0f)
        }
    }
}
