package x0

import com.dalsalor.yiyuan.bean.download.EmojiResourceBean

/**
 * The steps of one emoji-pack download: start, progress, the time it took, and how it ended
 * (the downloaded pack, cancelled, an error, no room left, or a wrong size).
 */
interface EmojiDownloadListener {
    fun onStart(url: String)

    fun onProgress(url: String, offset: Long, total: Long)

    fun onDurationRecorded(url: String, time: Int)

    fun onSuccess(bean: EmojiResourceBean)

    fun onCancelled(url: String)

    fun onError(url: String, e: Exception)

    fun onInsufficientSpace(url: String)

    fun onSizeInvalid(url: String)
}
