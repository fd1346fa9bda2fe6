/*
 * Returns true when no itemType 0 entry is still visible, meaning each has hasGone set; an empty
 * list gives true.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import com.dalsalor.yiyuan.bean.chart.ReplyOfMessageList

internal class ReplyEmojiHasUnhiddenCheck(private val totalList: ArrayList<ReplyOfMessageList>
) : () -> Boolean {
    override fun invoke(): Boolean {
        return totalList.none { it.itemType == 0 && !it.hasGone }
    }
}
