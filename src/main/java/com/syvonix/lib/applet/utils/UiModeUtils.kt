package com.syvonix.lib.applet.utils

import android.content.Context
import android.content.res.Configuration

/** Whether the device is in dark mode. */
object UiModeUtils {
    /** "dark" or "light". */
    @JvmStatic
    fun getUiMode(context: Context): String =
        if (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) "dark" else "light"
}
