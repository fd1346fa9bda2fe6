/*
 * Lays out a title, an EditText and two equal-width buttons in a rounded white panel at 80% of the
 * screen width, with no XML. Subclasses supply behaviour by overriding onSubmit. Cancel only
 * dismisses; confirm goes through submit(), which validates the text, dismisses and then calls
 * onSubmit. The input field is assigned in onCreate, so reading input before the dialog is created
 * throws.
 */
package com.dalsalor.yiyuan.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.InputFilter
import android.view.Gravity
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.dalsalor.yiyuan.utils.extension.ToastUtil
import com.norteria.kapaiougdt00.R

/**
 * Centred "title + one text field + 取消/确定" dialog built in code, shared by the rename,
 * nickname and signature dialogs (their layouts hold no views). [onSubmit] gets the trimmed
 * text; an empty text is refused with [emptyTip] unless [allowEmpty].
 */
open class SimpleInputDialog(
    context: Context,
    private val title: String,
    private val initialText: String?,
    private val hintText: String,
    private val maxLength: Int,
    private val multiLine: Boolean = false,
    private val allowEmpty: Boolean = false,
    private val emptyTip: String = "内容不能为空",
) : Dialog(context, R.style.customDialog_1) {

    lateinit var input: EditText
        private set

    /** Called with the trimmed text when 确定 is pressed and the text is accepted. */
    protected open fun onSubmit(text: String) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val density = context.resources.displayMetrics.density
        fun dp(v: Int) = (v * density).toInt()

        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(dp(20), dp(20), dp(20), dp(8))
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
        input = EditText(context).apply {
            // A null initial text becomes empty, and the cursor is placed after any prefilled
            // text.
            setText(initialText ?: "")
            setSelection(text.length)
            hint = hintText
            // Zero or a negative maxLength means no limit; otherwise the filter caps both typed
            // and pasted text, so a limit of 12 allows at most 12 characters.
            if (maxLength > 0) filters = arrayOf(InputFilter.LengthFilter(maxLength))
            // Single-line is the default; multi-line fields get at least three lines, with text
            // starting at the top left.
            isSingleLine = !multiLine
            if (multiLine) {
                minLines = 3
                gravity = Gravity.TOP or Gravity.START
            }
        }
        root.addView(input, LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply { topMargin = dp(16) })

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
            setOnClickListener { submit() }
        }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        root.addView(buttons, LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply { topMargin = dp(12) })

        setContentView(root)
        window?.let {
            it.setBackgroundDrawableResource(android.R.color.transparent)
            it.attributes = it.attributes.apply { width = (context.resources.displayMetrics.widthPixels * 0.8f).toInt() }
        }
    }

    private fun submit() {
        // Surrounding whitespace is removed before validation, so input made only of spaces counts
        // as empty.
        val text = input.text?.toString()?.trim().orEmpty()
        // Rejected input leaves the dialog open with the text unchanged and shows emptyTip as a
        // toast.
        if (text.isEmpty() && !allowEmpty) {
            ToastUtil.show(emptyTip)
            return
        }
        // Dismiss comes before onSubmit, so a subclass callback runs after the dialog has begun
        // closing and cannot keep it open.
        dismiss()
        onSubmit(text)
    }
}
