/*
 * Receives emoji download callbacks. Every event except success is only logged under TAG. On
 * success, the resource's base64Url is stored under a fixed preference key, and the bean is passed
 * to EmojiDownloader to start a download.
 */
package app.emoji.download

import com.dalsalor.yiyuan.bean.download.EmojiResourceBean
import com.dalsalor.yiyuan.utils.AppLogUtil
import com.dalsalor.yiyuan.utils.EmojiDownloader
import com.dalsalor.yiyuan.utils.MmkvPrefs
import x0.EmojiDownloadListener

class EmojiDownloadRealize : EmojiDownloadListener {
    @JvmField
    val TAG = "----DownLoadEmojiRealize----"

    override fun onError(url: String, e: Exception) {
        AppLogUtil.logDebug(TAG, "onIOException url = $url, e=$e")
    }

    override fun onCancelled(url: String) {
        AppLogUtil.logDebug(TAG, "downLoadCancel url = $url")
    }

    override fun onSuccess(bean: EmojiResourceBean) {
        try {
            // The key is written before startDownload runs, so it stays stored even if starting
            // the download throws.
            MmkvPrefs.putString("emoji_download_key", bean.base64Url)
            EmojiDownloader.getInstance().startDownload(bean)
            AppLogUtil.logDebug(TAG, "url = ${bean.downloadUrl}, file=${bean.file?.absolutePath}, total=${bean.total}")
        } catch (e: Exception) {
            // Any exception from storing the key, starting the download or logging is printed and
            // swallowed, so this callback does not rethrow to its caller.
            e.printStackTrace()
        }
    }

    override fun onStart(url: String) {
        AppLogUtil.logDebug(TAG, "startDownLoad url = $url")
    }

    override fun onInsufficientSpace(url: String) {
        AppLogUtil.logDebug(TAG, "MemoryError url = $url")
    }

    override fun onDurationRecorded(url: String, time: Int) {
        AppLogUtil.logDebug(TAG, "downLoadTime url = $url, time = $time")
    }

    override fun onProgress(url: String, offset: Long, total: Long) {
        AppLogUtil.logDebug(TAG, "downing url = $url, offsete=$offset, total=$total")
    }

    override fun onSizeInvalid(url: String) {
        AppLogUtil.logDebug(TAG, "onTargetWrong url = $url")
    }
}
