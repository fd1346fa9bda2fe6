package com.syvonix.lib.applet.page.components.picker.util

/** Helpers of the applet pickers. */
object PickerUtils {

    /** A value the page sent for a picker column ("08", " 30 ") as the text to select by. */
    @JvmStatic
    fun parseValue(value: String?): String = value?.trim().orEmpty()
}
