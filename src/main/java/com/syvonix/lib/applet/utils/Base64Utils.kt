package com.syvonix.lib.applet.utils

import android.util.Base64

/**
 * Base64 of texts, used to make stable file names from paths (and the password of bundled
 * applet archives). The url-safe alphabet without padding or line breaks keeps the result usable
 * as a file name.
 */
object Base64Utils {

    private const val FLAGS = Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING

    @JvmStatic
    fun encode(text: String?): String = Base64.encodeToString(text.orEmpty().toByteArray(), FLAGS)

    @JvmStatic
    fun encodeString(text: String?): String = encode(text)
}
