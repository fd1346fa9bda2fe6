/*
 * Dialog base that stretches the window to full screen width with wrap-content height once the
 * content is set. updateWindow runs after BaseDialog.onCreate, and subclasses adjust it through
 * getGravity, useWindowAnimation and matchParentHeight.
 */
package com.dalsalor.yiyuan.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.norteria.kapaiougdt00.R

/**
 * 全屏Dialog基类
 */
abstract class BaseFullScreenDialog<B: ViewBinding>(context: Context,theme: Int = R.style.customDialog_1): BaseDialog<B>(context,theme) {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateWindow()
    }

    /**
     * Dialog对齐屏幕方式
     */
    protected open fun getGravity(): Int{
        // Defaults to the window's existing gravity, or CENTER when there is no window.
        return window?.attributes?.gravity ?: Gravity.CENTER
    }

    /**
     * The slide animation style is applied only when this returns true and the gravity is BOTTOM.
     */
    protected open fun useWindowAnimation() = false

    /**
     * 调整Dialog大小和位置
     */
    private fun updateWindow() {
        window?.let {
            // The attributes are reassigned after editing so the window applies the new width and
            // height.
            val params = it.attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            it.attributes = params
            it.setGravity(getGravity())
            if (getGravity() == Gravity.BOTTOM && useWindowAnimation()) {
                it.setWindowAnimations(R.style.dialog_anim)
            }
        }
    }

    /**
     * This edits the current attributes in place and gives the window full height instead of the
     * wrap-content height set in updateWindow.
     */
    protected fun matchParentHeight() {
        window?.attributes?.height = WindowManager.LayoutParams.MATCH_PARENT
    }

}
