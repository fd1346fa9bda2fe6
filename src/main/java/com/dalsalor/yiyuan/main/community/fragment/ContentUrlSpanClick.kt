/*
 * Reports a tapped link in the post body to analytics, labelled by what the link covers. It adds a
 * community-enter event when the game id parsed from the link's URL is 5.
 */
package com.dalsalor.yiyuan.main.community.fragment

import android.text.Spanned
import android.text.style.ImageSpan
import android.text.style.URLSpan
import com.dalsalor.yiyuan.main.community.helper.CommunityDetailGioHelper
import app.util3.DeepLinkRouter

internal object ContentUrlSpanClick : (Spanned, URLSpan) -> Unit {
    override fun invoke(content: Spanned, span: URLSpan) {
        val start = content.getSpanStart(span)
        val end = content.getSpanEnd(span)
        val imageSpans = content.getSpans(start, end, ImageSpan::class.java)
        // An image inside the link's range supplies its source as the label; otherwise the linked
        // text is used. For example, a link over "Join" reports "Join".
        val text = imageSpans
            .firstOrNull()
            .let { if (it != null) it.source else content.subSequence(start, end).toString() }
        CommunityDetailGioHelper.reportCustomEvent(text).also {
            if (DeepLinkRouter.parseGameId(span.url) == 5) {
                CommunityDetailGioHelper.reportCommunityEnter()
            }
        }
    }
}
