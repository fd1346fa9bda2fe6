/*
 * Sends errors to Bugly's CrashReport as caught exceptions, exposed through JvmStatic methods so
 * Java can call them without the object instance. Every method except reportMessage passes its
 * throwable on unchanged; reportMessage builds a DownloadException from text.
 */
package app.report

import com.dalsalor.yiyuan.utils.bugly.DownloadException
import com.tencent.bugly.crashreport.CrashReport

object CrashReporter {
    @JvmStatic
    fun reportCaught(throwable: Throwable) = CrashReport.postCatchedException(throwable)
    /**
     * The text gets DownloadException.suffix() appended before it is wrapped and posted.
     */
    @JvmStatic
    fun reportMessage(errorMsg: String) = CrashReport.postCatchedException(DownloadException(errorMsg + DownloadException.suffix()))
    @JvmStatic
    fun reportCaughtException(throwable: Throwable) = CrashReport.postCatchedException(throwable)
    @JvmStatic
    fun reportCaughtError(throwable: Throwable) = CrashReport.postCatchedException(throwable)
    @JvmStatic
    fun reportException(throwable: Throwable) = CrashReport.postCatchedException(throwable)
    @JvmStatic
    fun reportThrowable(throwable: Throwable) = CrashReport.postCatchedException(throwable)
    @JvmStatic
    fun report(throwable: Throwable) = CrashReport.postCatchedException(throwable)
}
