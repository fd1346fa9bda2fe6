/*
 * Used by the shortcut dialog's type 1 flow to add the shortcut after returning.
 */
package com.norteria.webgame.domin

interface ShortcutListener {

    //添加到桌面
    fun createShortcut()
}
