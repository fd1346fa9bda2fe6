/*
 * A dialog whose layout is built in code at construction: a white, rounded vertical panel with a
 * title, a message and a right-aligned button row, on a transparent window. The setters only
 * change those views. Each button setter appends one more button to the row, and a tap runs its
 * action and then dismisses the dialog. Listeners always receive null text and false, since the
 * dialog has no input.
 */
package com.syvonix.lib.applet.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A plain dialog of the applet screens: a title, a message and up to two buttons; the positive
 * button's listener is told when it is tapped, then the dialog closes.
 */
class AppDialogBuilder(context: Context) : Dialog(context) {

    /** Told when the positive button is tapped ([text] and [checked] are those of the dialog's input, none here). */
    interface ConfirmListener {
        fun onConfirm(text: String?, checked: Boolean)
    }

    /**
     * Screen density turns dp sizes into pixels; at density 2.0 the 20 dp padding becomes 40 px
     * and the 8 dp corner radius 16 px.
     */
    private val dp = context.resources.displayMetrics.density
    private val titleView = TextView(context)
    private val messageView = TextView(context)
    private val buttons = LinearLayout(context)

    init {
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        // Math.round rounds to the nearest pixel: at density 2.625, 20 dp gives 52.5, rounded to
        // 53.
        val pad = Math.round(20 * dp)
        root.setPadding(pad, pad, pad, Math.round(8 * dp))
        root.background = GradientDrawable().apply {
            setColor(Color.WHITE)
            cornerRadius = 8 * dp
        }
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        titleView.setTextColor(Color.BLACK)
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        messageView.setTextColor(Color.DKGRAY)
        messageView.setPadding(0, Math.round(12 * dp), 0, Math.round(12 * dp))
        buttons.orientation = LinearLayout.HORIZONTAL
        buttons.gravity = Gravity.END
        root.addView(titleView)
        root.addView(messageView)
        root.addView(buttons)
        setContentView(root)
        // Without a transparent window background the platform's default dialog frame would be
        // drawn around the rounded white panel.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    /**
     * Both title overrides write to this layout's own title view instead of the window title that
     * Dialog would normally set.
     */
    override fun setTitle(titleId: Int) {
        titleView.setText(titleId)
    }

    override fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    fun setMessage(message: CharSequence?) {
        messageView.text = message
    }

    fun setMessageMaxLines(maxLines: Int) {
        messageView.maxLines = maxLines
    }

    /**
     * Each call adds another button rather than replacing one, so buttons appear in the order they
     * were added.
     */
    fun setPositiveButton(textId: Int, listener: ConfirmListener?) {
        addButton(textId) { listener?.onConfirm(null, false) }
    }

    fun setNegativeButton(textId: Int, listener: ConfirmListener?) {
        addButton(textId) { listener?.onConfirm(null, false) }
    }

    private fun addButton(textId: Int, onClick: () -> Unit) {
        val button = TextView(context)
        button.setText(textId)
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        button.setTextColor(Color.parseColor("#1677FF"))
        val pad = Math.round(12 * dp)
        button.setPadding(pad, pad, pad, pad)
        button.setOnClickListener {
            // The action runs before dismiss, so the dialog is still showing while the listener
            // runs, and an exception in the listener leaves it open.
            onClick()
            dismiss()
        }
        buttons.addView(button)
    }
}
