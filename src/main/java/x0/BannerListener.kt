/*
 * Callbacks from a game-detail carousel: image taps, video controls, playback progress and
 * restarts.
 */
package x0

/**
 * 游戏详情轮播图的事件：图片点击、视频声音/全屏点击、播放进度、暂停与重新播放
 */
interface BannerListener {
    /** 视频重新开始播放 */
    fun onReset()

    fun onImageClick(url: String, index: Int)

    fun onVideoSoundClick()

    fun onPlayProgress(totalDuration: Int, currentDuration: Int)

    fun onVideoPause()

    fun onVideoFullScreenClick()
}
