/*
 * Builds a chainable explanation popup around PopVoucherDescBinding. attach inflates the layout
 * and wraps it in a full-screen PopupWindow. The setters then fill in the title, content view and
 * button listener, each returning this for chaining, and showAt displays the popup. ButtonListener
 * connects the layout's close and confirm actions: close only dismisses, while confirm runs the
 * supplied lambda first and then dismisses.
 */
package com.dalsalor.yiyuan.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.dalsalor.yiyuan.databinding.PopVoucherDescBinding

open class BaseExplainDialog {

    fun attach(context: Context) : BaseExplainDialog {
        // attach must run before any method that touches mBinding, because it inflates mBinding
        // with this context.
        this.context = context
        mBinding = PopVoucherDescBinding.inflate(LayoutInflater.from(context))
        popupWindow = PopupWindow(mBinding.root,
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return this
    }

    fun showAt(v : View) : BaseExplainDialog {
        // Dismissing first lets a repeated showAt call show the popup again; before attach,
        // popupWindow is null and nothing is shown.
        if (null != popupWindow)
            popupWindow!!.dismiss()
        // NO_GRAVITY with zero offsets puts the full-screen popup at the top-left of the window
        // that holds v.
        popupWindow?.showAtLocation(v, Gravity.NO_GRAVITY, 0 , 0)
        return this
    }

    fun isShowing() : Boolean {
        // Returns false when attach has not run yet.
        return popupWindow?.isShowing ?: false
    }

    fun setTitle(title : String) : BaseExplainDialog {
        mBinding.setTitle(title)
        return this
    }

    fun setChildView(childView : View) : BaseExplainDialog {
        // The content area holds only one child, so each call replaces the previous one.
        mBinding.contentLayout.removeAllViews()
        mBinding.contentLayout.addView(childView)
        return this
    }

    fun setOnButtonClick(btnClick: () -> Unit) : BaseExplainDialog {
        // The layout calls onClose or onConfirm on this listener, and both of them dismiss the
        // popup.
        mBinding.setListener(ButtonListener(btnClick, this))
        return this
    }

    fun dismiss() {
        popupWindow?.dismiss()
    }

    interface DialogListener {
        fun onClose()
        fun onConfirm()
    }

    class ButtonListener(private val btnClick: () -> Unit, private val dialog: BaseExplainDialog):
            BaseExplainDialog.DialogListener{
        override fun onClose() {
            dialog.dismiss()
        }

        override fun onConfirm() {
            btnClick()
            dialog.dismiss()
        }

    }

    private var popupWindow : PopupWindow? = null

    var context : Context? = null
        private set

    private lateinit var mBinding: PopVoucherDescBinding

}
