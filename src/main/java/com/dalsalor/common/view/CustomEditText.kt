/*
 * EditText that passes every selection change to an optional callback after the default handling
 * has run.
 */
package com.dalsalor.common.view

import android.content.Context
import android.util.AttributeSet

class CustomEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : androidx.appcompat.widget.AppCompatEditText(context, attrs) {
    /**
     * Receives (selStart, selEnd); equal values mean a plain cursor with no selection.
     */
    var onSelectionChangedListener:((Int, Int)->Unit)? = null

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        onSelectionChangedListener?.invoke(selStart, selEnd)
    }

}
