package p0

import android.widget.ProgressBar
import android.widget.TextView

/**
 * 描述： 状态渲染策略接口
 */
interface ProgressRenderer {
    /**
     * 更新进度条状态
     * @return 是否处理了该状态
     */
    fun updateStatus(
        status: Int,
        progressBar: ProgressBar,
        mProgress: Int,
        tv_status: TextView,
        mCurrentText: CharSequence
    ): Boolean
}
