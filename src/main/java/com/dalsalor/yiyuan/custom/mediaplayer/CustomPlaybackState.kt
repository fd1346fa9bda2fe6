/*
 * Playback states PlayerManager derives from Media3 player callbacks and errors.
 */
package com.dalsalor.yiyuan.custom.mediaplayer

enum class CustomPlaybackState {
    LOADING, PLAYING, PAUSED, ERROR, STATE_IDLE, ENDED
}
