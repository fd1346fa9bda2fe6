package com.syvonix.lib.applet.utils

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import com.syvonix.lib.applet.client.FinAppConfig

/**
 * Light or dark applet screens: they follow the system only when the host asks for it
 * (UIConfig.isAutoAdaptDarkMode), otherwise they stay light.
 */
object ThemeUtils {

    private var followSystem = false

    /** Sets the night mode of an applet screen from the host's UI configuration. */
    @JvmStatic
    fun applyTheme(delegate: AppCompatDelegate, uiConfig: FinAppConfig.UIConfig?) {
        followSystem = uiConfig?.isAutoAdaptDarkMode == true
        delegate.localNightMode =
            if (followSystem) AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM else AppCompatDelegate.MODE_NIGHT_NO
    }

    /** "dark" or "light". */
    @JvmStatic
    fun getThemeMode(context: Context): String {
        if (!followSystem) return "light"
        val night = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return if (night == Configuration.UI_MODE_NIGHT_YES) "dark" else "light"
    }
}
