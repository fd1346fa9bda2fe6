/*
 * Editing hooks for the chat input box, covering two concerns. The first is a leading span tracked
 * by QuestionHelper: the cursor is kept out of its first characters and it is removed as a unit on
 * delete. The second is @ entries recorded in AitManager.aitMap, which are removed whole on
 * delete, while typing a lone '@' opens the group member picker. afterText also reapplies emoji
 * spans to each edited range.
 */
package com.dalsalor.yiyuan.main.chat.model.helper

import android.text.Editable
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.dalsalor.yiyuan.main.chat.activity.NimGroupMemberActivity
import com.dalsalor.yiyuan.main.chat.model.ait.AitManager
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiReplaceUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object InputHelper {

    fun checkClickQuestion(scope: CoroutineScope, editText: EditText) {
        if (QuestionHelper.getInstance().hasColorSpan()) {
            scope.launch(Dispatchers.Main) {
                // The check runs 200 ms later, after the click has placed the cursor; with text of
                // length 2 the cursor moves to 2, otherwise to 3.
                delay(200)

                if (editText.selectionEnd.coerceAtMost(editText.selectionStart) < 3) {
                    val checkSel = if (editText.text.length < 3) {
                        editText.text.length
                    } else {
                        3
                    }
                    editText.setSelection(checkSel)
                }
            }
        }
    }

    fun handleQuestionDelete(msg: Editable?, sst: Int, isDelete: Boolean, editText: EditText) {
        if (sst <= 2 && isDelete) {
            if (QuestionHelper.getInstance().hasColorSpan() && (msg is Editable)) {
                // Removes at most two leading characters, clamped to the text length, then enables
                // long click again and resets the span state.
                msg.delete(0, 2.coerceAtMost(msg.length))
                editText.isLongClickable = true
                QuestionHelper.getInstance().resetSpanState()
            }
        }
    }

    fun afterText(isDelete: Boolean, sessionType: Int, fragment: Fragment, s: Editable, start: Int, count: Int) {
        fragment.viewLifecycleOwner?.lifecycleScope?.launch {
            EmojiReplaceUtil.applyEmojiSpansInRange(s, start, count)

            if (isDelete) {
                deleteAitAt(s, start, count)
                return@launch
            }

            // 检测是否输入@，是则展示群成员
            if (s.subSequence(start, count + start).toString() == "@" && AitManager.canAddMoreAit()) {
                NimGroupMemberActivity.startForResult(2, sessionType, fragment = fragment)
            }
        }
    }

    fun deleteQuestionChar(editText: EditText) {
        val msg = editText.editableText

        if (QuestionHelper.getInstance().hasColorSpan()) {
            // Same steps as handleQuestionDelete, but only one leading character is removed.
            msg.delete(0, 1.coerceAtMost(msg.length))
            editText.isLongClickable = true
            QuestionHelper.getInstance().resetSpanState()
        }
    }

    private fun deleteAitAt(msg: Editable?, editSel: Int, padding: Int) {
        msg ?: return
        // The entry to match ends one past the edited range: editSel 5 and padding 1 look for
        // curPos 7.
        val editSelect = editSel + padding + 1
        // 删除光标处整段@内容，并从记录中移除
        val keys = AitManager.aitMap.keys
        keys.forEach { aitBean ->
            if (aitBean.curPos == editSelect) {
                // With curPos 7 and content "@Bob " (5 chars), startPos is 2 and endPos is 6, so
                // indices 2 to 5 are deleted.
                val startPos = 0.coerceAtLeast(aitBean.curPos - aitBean.content.length)
                // The end index covers the rest of the @ entry, clamped to the text length.
                val endPos = msg.length.coerceAtMost(startPos + (aitBean.content.length-1))
                msg.delete(startPos, endPos)
                AitManager.aitMap.remove(aitBean)
                // Returning right after the removal stops the loop over the key set that was just
                // changed, so at most one entry is deleted.
                return
            }
        }
    }
}
