package com.syvonix.lib.applet.page.editor

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import androidx.appcompat.widget.AppCompatEditText

/**
 * An edit field that tells a listener about every text the keyboard commits (also commits the
 * field drops, e.g. past its maximum length), after the field handled it.
 */
open class CommitEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    private var commitListener: CommitInputConnection.CommitListener? = null

    fun setCommitListener(listener: CommitInputConnection.CommitListener?) {
        commitListener = listener
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        val target = super.onCreateInputConnection(outAttrs) ?: return null
        return CommitInputConnection(target) { commitListener }
    }

    /** Passes everything to the field's own connection and reports commitText afterwards. */
    class CommitInputConnection(
        target: InputConnection,
        private val listener: () -> CommitListener?
    ) : InputConnectionWrapper(target, true) {

        fun interface CommitListener {
            fun onCommitText(text: CharSequence?, len: Int)
        }

        override fun commitText(text: CharSequence?, newCursorPosition: Int): Boolean {
            val handled = super.commitText(text, newCursorPosition)
            listener()?.onCommitText(text, text?.length ?: 0)
            return handled
        }
    }
}
