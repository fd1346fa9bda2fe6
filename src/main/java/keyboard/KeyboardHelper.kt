/*
 * Both calls get the input method service from the view's context and do nothing when it is
 * missing.
 */
package keyboard

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Opens and closes the soft keyboard for an input view.
 */
object KeyboardHelper {

    @JvmStatic
    fun show(view: View) {
        // showSoftInput only takes effect for the focused view, so focus is requested first.
        view.requestFocus()
        inputMethodManager(view)?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun hide(view: View) {
        inputMethodManager(view)?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun inputMethodManager(view: View) =
        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
}
