/*
 * Gives editors the owning page, its keyboard and viewport heights, and a hook for when input is
 * hidden.
 */
package com.syvonix.lib.applet.page.editor

import com.syvonix.lib.applet.page.PageCore

internal interface InputHost {

    fun onInputHidden()
    fun getPageCore(): PageCore
    fun getKeyboardHeight(): Int
    fun setKeyboardHeight(height: Int)
    fun getViewportHeight(): Int

}
