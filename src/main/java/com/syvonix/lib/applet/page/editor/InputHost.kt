package com.syvonix.lib.applet.page.editor

/**
 * Host of an input, giving its page and keyboard and viewport heights.
 */
internal interface InputHost {

    fun onInputHidden()
    fun getPageCore(): EditorPage
    fun getKeyboardHeight(): Int
    fun setKeyboardHeight(height: Int)
    fun getViewportHeight(): Int

}
