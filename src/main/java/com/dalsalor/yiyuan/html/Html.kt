/*
 * Wraps android.text.Html so that null input is treated as an empty string and callers get legacy
 * parsing without passing flags; toHtml always uses consecutive paragraph lines.
 */
package com.dalsalor.yiyuan.html

import android.text.Spanned

/**
 * The app's html text helper: android.text.Html with legacy parsing as the default.
 */
object Html {

    const val FROM_HTML_MODE_LEGACY: Int = android.text.Html.FROM_HTML_MODE_LEGACY

    fun fromHtml(source: String?): Spanned = fromHtml(source, FROM_HTML_MODE_LEGACY)

    fun fromHtml(source: String?, flags: Int): Spanned = android.text.Html.fromHtml(source ?: "", flags)

    fun toHtml(text: Spanned): String =
        android.text.Html.toHtml(text, android.text.Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE)

    fun escapeHtml(text: CharSequence?): String = android.text.Html.escapeHtml(text ?: "")
}
