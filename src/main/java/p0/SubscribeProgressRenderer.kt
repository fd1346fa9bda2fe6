/*
 * Styles the bar and label for the subscribe case by swapping the bar's progress drawable and the
 * label's text colour. Four hooks (waiting, pending, downloading, install) use the same drawable
 * and colour, and only the error hook uses its own pair. Every hook returns true, so every status
 * that BaseProgressRenderer sends to a hook counts as handled and also gets its label text set.
 * None of the hooks reads mProgress or mCurrentText, because the base class already applies both.
 */
package p0

import android.widget.ProgressBar
import android.widget.TextView
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.kapaiougdt00.R

/**
 * 预约专用渲染器
 */
class SubscribeProgressRenderer : BaseProgressRenderer() {
    override fun applyWaitingStyle(
        progressBar: ProgressBar,
        mProgress: Int,
        tv_status: TextView,
        mCurrentText: CharSequence
    ): Boolean {
        // Setting the drawable on each call also replaces a style left by an earlier error state
        // on the same bar.
        progressBar.progressDrawable = ResExpFun.getDrawableById(R.drawable.bg_subscribe_game)
        tv_status.setTextColor(ResExpFun.getColorById(R.color.color_FFF57D05))
        return true
    }

    override fun applyPendingStyle(
        progressBar: ProgressBar,
        mProgress: Int,
        tv_status: TextView,
        mCurrentText: CharSequence
    ): Boolean {
        progressBar.progressDrawable = ResExpFun.getDrawableById(R.drawable.bg_subscribe_game)
        tv_status.setTextColor(ResExpFun.getColorById(R.color.color_FFF57D05))
        return true
    }

    override fun applyDownloadingStyle(
        progressBar: ProgressBar,
        mProgress: Int,
        tv_status: TextView,
        mCurrentText: CharSequence
    ): Boolean {
        progressBar.progressDrawable = ResExpFun.getDrawableById(R.drawable.bg_subscribe_game)
        tv_status.setTextColor(ResExpFun.getColorById(R.color.color_FFF57D05))
        return true
    }

    override fun applyInstallStyle(
        progressBar: ProgressBar,
        mProgress: Int,
        tv_status: TextView,
        mCurrentText: CharSequence
    ): Boolean {
        progressBar.progressDrawable = ResExpFun.getDrawableById(R.drawable.bg_subscribe_game)
        tv_status.setTextColor(ResExpFun.getColorById(R.color.color_FFF57D05))
        return true
    }

    override fun applyErrorStyle(
        progressBar: ProgressBar,
        mProgress: Int,
        tv_status: TextView,
        mCurrentText: CharSequence
    ): Boolean {
        // The error state uses a separate drawable and colour, so failed statuses look different
        // from the shared style the other four hooks use.
        progressBar.progressDrawable = ResExpFun.getDrawableById(R.drawable.shape_radius_color_e9e9ed)
        tv_status.setTextColor(ResExpFun.getColorById(R.color.color_FF8A8A99))
        // Returning true lets the base class label statuses 10, 16 and 17 with their
        // DownloadStatusUtils description.
        return true
    }
}
