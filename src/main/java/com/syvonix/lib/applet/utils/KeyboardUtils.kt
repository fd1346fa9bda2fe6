package com.syvonix.lib.applet.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * Hides the soft keyboard of applet inputs.
 */
object KeyboardUtils {

    private fun manager(context: Context): InputMethodManager? =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

    /** Hides the keyboard of the given view, or of whatever has the focus in the activity. */
    @JvmStatic
    @JvmOverloads
    fun hideSoftInput(context: Context, view: View? = null) {
        val target = view ?: (context as? Activity)?.currentFocus ?: (context as? Activity)?.window?.decorView
        target ?: return
        manager(context)?.hideSoftInputFromWindow(target.windowToken, 0)
    }

    @JvmStatic
    fun hide(context: Context, editText: EditText) {
        hideSoftInput(context, editText)
    }

    /** Lets go of an input whose page goes away: no focus, no keyboard. */
    @JvmStatic
    fun release(editText: EditText) {
        editText.clearFocus()
        manager(editText.context)?.hideSoftInputFromWindow(editText.windowToken, 0)
    }
}
