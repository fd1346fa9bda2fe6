/*
 * Base container for editor layouts, tied to a page core.
 */
package com.syvonix.lib.applet.page.editor

import android.annotation.SuppressLint
import android.view.View
import android.widget.FrameLayout

import com.syvonix.lib.applet.page.PageCore

@SuppressLint("ViewConstructor")
abstract class PageCoreFrameLayout(val pageCore: PageCore) : FrameLayout(pageCore.context) {

    var supportEmbedded = false

    /**
     * While embedded is supported, every call, VISIBLE included, leaves the view laid out and
     * fully transparent; otherwise the normal visibility applies and the alpha returns to 1.
     */
    override fun setVisibility(visibility: Int) {
        // 支持同层渲染时始终保持可见, 仅通过透明度隐藏
        if (supportEmbedded) {
            super.setVisibility(View.VISIBLE)
            alpha = 0F
        } else {
            super.setVisibility(visibility)
            if (this.alpha != 1F) {
                this.alpha = 1F
            }
        }
    }
}
