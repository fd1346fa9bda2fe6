/*
 * Shared registry that forwards text updates to every listener registered through updateListener,
 * in the order they were added. The list keeps duplicates: a listener added twice is called twice,
 * and one remove drops one copy.
 */
package com.dalsalor.yiyuan.main.chat.model.helper

class MessageListPanelHelper {
    private val listeners = arrayListOf<Listener>()

    fun notifyTextUpdate(text: String?) {
        listeners.forEach {
            it.onTextUpdate(text = text)
        }
    }

    fun updateListener(listener: Listener, add: Boolean) {
        if (add) {
            listeners.add(listener)
        } else {
            listeners.remove(listener)
        }
    }

    interface Listener {
        fun onTextUpdate(text: String?)
    }

    companion object {
        private val lazyInstance by lazy {
            MessageListPanelHelper()
        }

        fun getInstance() = lazyInstance
    }
}
