/*
 * Turns an integer download status into view styling and text for a progress bar and its label.
 * updateStatus always sets the bar's progress first, then sends each group of statuses to one of
 * five abstract style hooks. If the hook returns true and isStatusTextOverridden returns false,
 * the label text is set. Statuses 9, 10, 16 and 17 get text from DownloadStatusUtils, and the rest
 * keep the caller's mCurrentText.
 */
package p0

import android.widget.ProgressBar
import android.widget.TextView
import com.dalsalor.yiyuan.utils.DownloadStatusUtils

abstract class BaseProgressRenderer : ProgressRenderer {

    override fun updateStatus(
        status: Int,
        progressBar: ProgressBar,
        mProgress: Int,
        tv_status: TextView,
        mCurrentText: CharSequence
    ): Boolean {

        // Progress is written before the status is checked, so even unhandled statuses move the
        // bar.
        progressBar.progress = mProgress

        // Any status not listed here, such as 4, 11 or 15, falls to else and returns false, so no
        // style is applied and the label text is left alone.
        val handled = when (status) {
            0, 6, 9, 13 -> applyWaitingStyle(progressBar, mProgress, tv_status, mCurrentText)

            1, 7 -> applyPendingStyle(progressBar, mProgress, tv_status, mCurrentText)

            2, 3, 8 -> applyDownloadingStyle(progressBar, mProgress, tv_status, mCurrentText)

            5, 14 -> applyInstallStyle(progressBar, mProgress, tv_status, mCurrentText)

            10, 16, 17 -> applyErrorStyle(progressBar, mProgress, tv_status, mCurrentText)

            else -> false // 不处理的状态
        }

        // 如果处理了状态且文案未被覆盖，更新文本
        if (handled) {
            // A hook that returns false skips the text step entirely. A subclass that sets its own
            // text must return true from isStatusTextOverridden, or its text is overwritten here.
            if (!isStatusTextOverridden(status, tv_status, mCurrentText)) {
                val text = when (status) {
                    // For example, status 9 is styled by applyWaitingStyle and then labelled with
                    // its description from DownloadStatusUtils, while status 0 in the same group
                    // keeps mCurrentText.
                    9, 10, 12, 16, 17 -> DownloadStatusUtils.fromStatus(status).des
                    else -> mCurrentText
                }
                tv_status.text = text
            }
        }

        // The caller gets the hook's result, which tells it whether this renderer dealt with the
        // status.
        return handled
    }

    /**
     * 应用等待安装样式
     */
    abstract fun applyWaitingStyle(
        progressBar: ProgressBar,
        mProgress: Int,
        tv_status: TextView,
        mCurrentText: CharSequence
    ): Boolean

    /**
     * 应用准备下载状态
     */
    abstract fun applyPendingStyle(
        progressBar: ProgressBar,
        mProgress: Int,
        tv_status: TextView,
        mCurrentText: CharSequence
    ): Boolean

    /**
     * 应用下载中样式
     */
    abstract fun applyDownloadingStyle(
        progressBar: ProgressBar,
        mProgress: Int,
        tv_status: TextView,
        mCurrentText: CharSequence
    ): Boolean

    /**
     * 应用安装中样式
     */
    abstract fun applyInstallStyle(
        progressBar: ProgressBar,
        mProgress: Int,
        tv_status: TextView,
        mCurrentText: CharSequence
    ): Boolean

    /**
     * 应用错误样式
     */
    abstract fun applyErrorStyle(
        progressBar: ProgressBar,
        mProgress: Int,
        tv_status: TextView,
        mCurrentText: CharSequence
    ): Boolean

    /**
     * 当前状态文案是否已被子类处理，返回 true 时不再设置文案
     *
     * 默认为 false，子类可覆盖。
     */
    open fun isStatusTextOverridden(
        status: Int,
        tvStatus: TextView,
        mCurrentText: CharSequence
    ): Boolean {
        // By default the base class always writes the label text for handled statuses.
        return false
    }
}
