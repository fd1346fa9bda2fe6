/*
 * Settings are kept in fields until build() copies them into an AlertDialog.Builder. Changes made
 * after that are not seen unless build() runs again, and a rebuild drops any buttons already
 * added. The button setters and show() build on first use if needed. Each show() creates a new
 * AlertDialog and keeps the latest one for dismiss().
 */
package com.syvonix.lib.applet.widget

import android.app.AlertDialog
import android.content.Context
import android.widget.CheckBox
import android.widget.LinearLayout

/**
 * A confirm dialog (title, message, optionally a check box, confirm / cancel buttons): set it up,
 * build() it, add buttons, then show().
 */
class ConfirmDialog(private val context: Context) {

    /** Told the confirm button was pressed, with the message and the check box's state. */
    interface ConfirmListener {
        fun onConfirm(text: String, checked: Boolean)
    }

    private var title: CharSequence? = null
    private var message: CharSequence? = null
    private var checkText: String? = null
    private var cancelable = true
    private var cancelOnTouchOutside = true
    private var builder: AlertDialog.Builder? = null
    private var checkBox: CheckBox? = null
    private var dialog: AlertDialog? = null

    fun setTitle(title: CharSequence?) {
        this.title = title
    }

    /** The message; with [showCheckBox] a check box labelled [checkText] is shown under it. */
    fun setMessage(message: CharSequence?, showCheckBox: Boolean, checkText: String?) {
        this.message = message
        // A null checkText means no check box. With showCheckBox true and no label, the box still
        // appears with an empty label.
        this.checkText = if (showCheckBox) checkText.orEmpty() else null
    }

    fun setCancelable(cancelable: Boolean) {
        this.cancelable = cancelable
    }

    fun setCanceledOnTouchOutside(cancel: Boolean) {
        cancelOnTouchOutside = cancel
    }

    fun build() {
        builder = AlertDialog.Builder(context).apply {
            setTitle(title)
            setMessage(message)
            setCancelable(cancelable)
            checkText?.let { text ->
                val box = CheckBox(context).apply { this.text = text }
                checkBox = box
                setView(LinearLayout(context).apply {
                    // toInt truncates rather than rounds: at density 2.625 the 20 dp padding is
                    // 52.5, truncated to 52 px.
                    val pad = (20 * context.resources.displayMetrics.density).toInt()
                    setPadding(pad, 0, pad, 0)
                    addView(box)
                })
            }
        }
    }

    fun setConfirmButton(text: String, listener: ConfirmListener?) {
        if (builder == null) build()
        // The listener gets the message as text ("" when it was null) and false whenever no check
        // box was built.
        builder?.setPositiveButton(text) { _, _ ->
            listener?.onConfirm(message?.toString().orEmpty(), checkBox?.isChecked == true)
        }
    }

    fun setCancelButton(text: String, onCancel: (() -> Unit)? = null) {
        if (builder == null) build()
        builder?.setNegativeButton(text) { _, _ -> onCancel?.invoke() }
    }

    fun show() {
        if (builder == null) build()
        dialog = builder?.create()?.also {
            // AlertDialog.Builder has no outside-touch setting, so it is applied to the created
            // dialog before it is shown.
            it.setCanceledOnTouchOutside(cancelOnTouchOutside)
            it.show()
        }
    }

    fun dismiss() {
        // Does nothing before the first show().
        dialog?.dismiss()
    }
}
