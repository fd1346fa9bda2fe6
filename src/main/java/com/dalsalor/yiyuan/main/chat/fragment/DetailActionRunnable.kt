/*
 * Runnable that forwards to the fragment's detailListener and does nothing when that listener is
 * null.
 */
package com.dalsalor.yiyuan.main.chat.fragment

class DetailActionRunnable(private val fragment: ChatRoomFragment) : Runnable {
    override fun run() {

        fragment.detailListener?.onAction()
    }

}
