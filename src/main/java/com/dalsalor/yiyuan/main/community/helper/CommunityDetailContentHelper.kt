/*
 * Replaces each URLSpan in a text with a clickable span and returns the rewritten Spannable. On a
 * click, the new span first reports to an optional listener and then routes its URL through
 * DeepLinkRouter.
 */
package com.dalsalor.yiyuan.main.community.helper

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.util3.DeepLinkRouter
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.main.community.span.CustomUrlSpan
import com.norteria.webgame.R

object CommunityDetailContentHelper {


    //替换内容中的url，监听url点击
    fun replaceUrlSpans(spanned: Spanned, ifClick: ((Spanned, URLSpan) -> Unit)?): Spannable {
        val spannable = SpannableString.valueOf(spanned)
        val urlSpans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
        for (span in urlSpans) {
            // It is declared before it is assigned so that onClick can pass this same span to the
            // listener. It is set before any click can happen.
            var curSpan: URLSpan? = null
            curSpan = object : CustomUrlSpan(span.url,  ContextCompat.getColor(BTApp.getInstances(), R.color.appColor), null, false) {
                override fun onClick(widget: View) {
                    ifClick?.invoke(spannable,curSpan!!)
                    DeepLinkRouter.routeUrl(this.url, null, null)
                }
            }
            // The old span's start, end and flags are read before it is removed, because they can
            // no longer be read afterwards.
            spannable.setSpan(curSpan, spannable.getSpanStart(span), spannable.getSpanEnd(span), spannable.getSpanFlags(span))

            spannable.removeSpan(span)
        }

        return spannable
    }
}
