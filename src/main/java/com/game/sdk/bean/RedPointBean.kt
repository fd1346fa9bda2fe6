/*
 * Holds badge text and a side flag; when content is non-empty, exactly one of the left and right
 * checks returns true, chosen by isRight.
 */
package com.game.sdk.bean

import android.text.TextUtils

/**
 * 悬浮球根据组件状态决定是否小红点
 */
data class RedPointBean(
    var content: String = "",
    var isRight: Boolean = false,
) {

    private fun checkCanShow(): Boolean {
        return !TextUtils.isEmpty(content)
    }

    /**
     * 内容不为空时返回红点内容，否则返回空串
     */
    fun getShowRedPointContent(): String {
        if (!TextUtils.isEmpty(content)) {
            return content
        }
        return ""
    }

    /**
     * For content "3" with isRight false this returns true, and showRightRedPoint returns false.
     */
    fun showLeftRedPoint(): Boolean {
        if (!isRight) {
            return checkCanShow()
        }
        return false
    }

    fun showRightRedPoint(): Boolean {
        if (isRight) {
            return checkCanShow()
        }
        return false
    }
}
