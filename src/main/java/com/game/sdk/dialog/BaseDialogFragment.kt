/*
 * Base for view-binding dialogs. onCreateView builds the binding through createBinding and keeps
 * it in mBinding. onActivityCreated then makes the window transparent and centred. Subclasses
 * choose a full-screen or wrap-content size by overriding setWinMatchParent, which defaults to
 * full screen.
 */
package com.game.sdk.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

abstract class BaseDialogFragment<T : ViewBinding> : DialogFragment() {
    open var mBinding: T? = null

    private fun initWidow() {
        val window = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Width and height follow the same flag, and the edited attributes are assigned back to
        // the window.
        window?.attributes = window?.attributes?.apply {
            width = if (setWinMatchParent()) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
            height =
                if (setWinMatchParent()) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        }
        window?.attributes?.gravity = Gravity.CENTER
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initWidow()
    }

    abstract fun createBinding(inflater: LayoutInflater): T

    /**
     * Subclasses reach their views only through mBinding, which stays null until this runs.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = createBinding(inflater)
        return mBinding?.root
    }


    open fun setWinMatchParent(): Boolean {
        return true
    }
}
