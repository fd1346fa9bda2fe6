package com.syvonix.lib.applet.utils

import java.util.Locale

/** The language the store should answer in. */
object LocaleUtil {

    /** "zh" for Chinese, "en" for any other language. */
    @JvmStatic
    fun getLang(): String = if (Locale.getDefault().language == Locale.CHINESE.language) "zh" else "en"
}
