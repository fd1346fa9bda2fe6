/*
 * URLSpan whose text colour, link colour and underline can each be overridden; any argument left
 * null keeps the drawing state that URLSpan itself sets.
 */
package com.dalsalor.yiyuan.main.community.span

import android.text.TextPaint
import android.text.style.URLSpan

/**
 * 自定义UrlSpan
 *
 * 支持各种样式
 */
open class CustomUrlSpan(url: String, private val color: Int? = null, private val linkColor :Int? = null, private val underlineText :Boolean? = null) : URLSpan(url) {

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        color?.let {
            ds.color = it
        }
        linkColor?.let {
            ds.linkColor = it
        }
        underlineText?.let {
            ds.isUnderlineText = it
        }
    }
}
