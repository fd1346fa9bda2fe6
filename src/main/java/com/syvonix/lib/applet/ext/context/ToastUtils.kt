package com.syvonix.lib.applet.ext.context

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * Short toasts for the applet screens: a text, or a string resource when no text is given.
 */
object ToastUtils {

    @JvmStatic
    @JvmOverloads
    fun showToast(context: Context, message: CharSequence? = null, @StringRes resId: Int = 0) {
        val text = message ?: if (resId != 0) context.getString(resId) else return
        Toast.makeText(context.applicationContext, text, Toast.LENGTH_SHORT).show()
    }
}
