/*
 * Builds a centred title, an optional description and a cancel/confirm row inside a rounded white
 * panel at 80% of the screen width. The description is kept in content and may be set before or
 * after the dialog is created. setContent always stores it, and applyContent copies it into
 * contentView whenever that view exists. Cancel only dismisses the dialog.
 */
package com.dalsalor.yiyuan.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.norteria.kapaiougdt00.R

/**
 * 标题 + 可选说明 + “取消 / 确定”的提示框；确定时关闭并调用 [onConfirm]。
 * dialog_single_title 布局没有子视图，界面在代码里搭建。
 */
class SingleTitleDialog(
    context: Context,
    private val title: String,
    private val onConfirm: () -> Unit,
) : Dialog(context, R.style.customDialog_1) {

    /**
     * The last text given to setContent; it is null until then, which leaves the description
     * hidden.
     */
    private var content: CharSequence? = null
    /**
     * Null until onCreate creates the description view; setContent checks it to decide whether to
     * update the screen now or leave that to onCreate.
     */
    private var contentView: TextView? = null

    /** Sets the explanatory line under the title; returns this for chaining. */
    fun setContent(text: CharSequence?): SingleTitleDialog {
        content = text
        // Before onCreate this does nothing, and onCreate applies the stored text later; after
        // onCreate the view is updated at once.
        contentView?.let { applyContent(it) }
        return this
    }

    private fun applyContent(view: TextView) {
        view.text = content
        // Both null and empty text hide the view with GONE, so its top margin leaves no gap under
        // the title.
        view.visibility = if (content.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val density = context.resources.displayMetrics.density
        // Converts dp to pixels by density and truncates; at density 2, 20 dp is 40 px.
        fun dp(v: Int) = (v * density).toInt()

        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(dp(20), dp(24), dp(20), dp(8))
            background = GradientDrawable().apply {
                setColor(Color.WHITE)
                cornerRadius = dp(12).toFloat()
            }
        }
        root.addView(TextView(context).apply {
            text = title
            textSize = 16f
            setTextColor(Color.parseColor("#333333"))
            gravity = Gravity.CENTER
        })
        val contentText = TextView(context).apply {
            textSize = 14f
            setTextColor(Color.parseColor("#666666"))
            gravity = Gravity.CENTER
        }
        // Stored before applyContent so that later setContent calls reach this view.
        contentView = contentText
        applyContent(contentText)
        root.addView(contentText, LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply { topMargin = dp(10) })

        val buttons = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        buttons.addView(TextView(context).apply {
            text = "取消"
            gravity = Gravity.CENTER
            setTextColor(Color.parseColor("#999999"))
            setPadding(0, dp(12), 0, dp(12))
            setOnClickListener { dismiss() }
        }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        buttons.addView(TextView(context).apply {
            text = "确定"
            gravity = Gravity.CENTER
            setTextColor(Color.parseColor("#FF6A00"))
            setPadding(0, dp(12), 0, dp(12))
            setOnClickListener {
                dismiss()
                onConfirm()
            }
        }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        root.addView(buttons, LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply { topMargin = dp(16) })

        setContentView(root)
        window?.let {
            it.setBackgroundDrawableResource(android.R.color.transparent)
            it.attributes = it.attributes.apply { width = (context.resources.displayMetrics.widthPixels * 0.8f).toInt() }
        }
    }
}
