/*
 * Dialog base that, after the content view is set, widens the window to the full screen width
 * while its height follows the content.
 */
package com.dalsalor.yiyuan.base

import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import androidx.annotation.StyleRes
import androidx.databinding.ViewDataBinding
import com.norteria.kapaiougdt00.R

abstract class BaseFullScreenDialog<B : ViewDataBinding>(
    context: Context,
    @StyleRes theme: Int = R.style.customDialog_1
) : BaseDialog<B>(context, theme) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so the binding's content view is already set.
        setFullScreen()
    }

    fun setFullScreen() {
        window?.apply {
            attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                // Writing the attributes back is what applies the new size to the window.
                window?.attributes = this
            }
        }
    }

}
