/*
 * Acts as the emoji panel's delete key: sends one DEL key-down event to the input bar's
 * selectedCommunityId view, then reports the click through GGSMD.
 */
package com.dalsalor.yiyuan.main.chat.model

import android.view.KeyEvent

import com.dalsalor.common.utils.GGSMD

internal class ChatEmojiPanelDeleteKey(private val model: ChartInputModel) : () -> Unit {
    override fun invoke() {
        model.inputBarBinding.selectedCommunityId.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        GGSMD.reportImDeleteIconClick(model.userAccount, model.appKey)
    }
}
