/*
 * Marks the visible item at a position as gone, reading the adapter through the Ref only when
 * called.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import kotlin.jvm.internal.Ref

internal class ReplyEmojiHideAction(private val replyEmojiAdapter: Ref.ObjectRef<ReplyEmojiAdapter>) : (Int) -> Unit {
    override fun invoke(position: Int) {
        replyEmojiAdapter.element.getVisibleItems()[position].hasGone = true
    }
}
