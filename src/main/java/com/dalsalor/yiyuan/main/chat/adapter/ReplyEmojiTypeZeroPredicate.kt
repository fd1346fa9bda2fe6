/*
 * Tells whether the visible item at a position has itemType 0, reading the adapter through the Ref
 * at call time.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import kotlin.jvm.internal.Ref

internal class ReplyEmojiTypeZeroPredicate(private val replyEmojiAdapter: Ref.ObjectRef<ReplyEmojiAdapter>) : (Int) -> Boolean {
    override fun invoke(position: Int): Boolean {
        return replyEmojiAdapter.element.getVisibleItems()[position].itemType == 0
    }
}
