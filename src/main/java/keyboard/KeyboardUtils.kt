package keyboard

import android.app.Activity
import android.view.View

/** Shows or hides the soft keyboard for a view, or for whatever has the focus in an activity. */
object KeyboardUtils {

    @JvmStatic
    fun showKeyboard(view: View) {
        KeyboardHelper.show(view)
    }

    @JvmStatic
    fun hideKeyboard(view: View) {
        KeyboardHelper.hide(view)
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity, view: View) {
        view.clearFocus()
        hideKeyboard(activity)
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        KeyboardHelper.hide(activity.currentFocus ?: activity.window.decorView)
    }

    @JvmStatic
    fun hideSoftKeyboard(activity: Activity) {
        hideKeyboard(activity)
    }
}
