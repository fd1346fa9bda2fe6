/*
 * A FrameLayout whose setLayoutTransition drops the call on one brand and product build running
 * API 22. On that build no transition is ever stored, including one the constructor would apply
 * from XML. Every other device passes the transition to FrameLayout unchanged.
 */
package com.syvonix.lib.applet.page

import android.animation.LayoutTransition
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.widget.FrameLayout

class CompatFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private fun setLayoutTransitionCompatibility(transition: LayoutTransition?) {
        if (Build.VERSION.SDK_INT == 22) {
            if (Build.BRAND == "GiONEE" && Build.PRODUCT == "GN9008") {
                // 金立 GN9008 在 API 22 上跳过设置 LayoutTransition
                return
            }
        }
        super.setLayoutTransition(transition)
    }

    override fun setLayoutTransition(transition: LayoutTransition?) {
        setLayoutTransitionCompatibility(transition)
    }
}
