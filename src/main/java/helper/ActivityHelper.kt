package helper

import android.app.Activity
import keyboard.KeyboardUtils

/** Gets an activity ready to open another screen over it: the soft keyboard is put away. */
object ActivityHelper {
    @JvmStatic
    fun prepare(activity: Activity) {
        KeyboardUtils.hideKeyboard(activity)
    }
}
