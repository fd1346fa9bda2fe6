/*
 * Renders HTML article content into a TextView. It parses the HTML, rewires links so clicks reach
 * the caller's callback, strips image placeholders and line breaks, then applies emoji spans. The
 * result is set on the view and returned, and the view is hidden when nothing remains.
 */
package com.dalsalor.yiyuan.main.community.helper

import y3.MyLinkMovementMethod
import android.content.Context
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.widget.TextView
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiReplaceUtil

object ArticleContentParse {

    fun setHtmlContent(content: String, textView: TextView, jumpCallBack: ((String) -> Unit)?): Spanned? {
        try {
            // Links respond to taps only when the TextView has a link-aware movement method.
            textView.movementMethod = MyLinkMovementMethod.getInstance
            var spanned = Html.fromHtml(content)
            spanned = replaceUrlsWithCallback(textView.context, spanned, jumpCallBack)
            spanned = stripImagesAndNewlines(spanned)
            spanned = EmojiReplaceUtil.spanEmojiTags(spanned)
            textView.text = spanned
            // Empty content collapses the view with GONE instead of leaving blank space.
            textView.visibility = if (spanned.isNotEmpty()) View.VISIBLE else View.GONE
            return spanned
        } catch (e: Exception) {
            // A parsing failure returns null and does not set the view's text.
            e.printStackTrace()
            return null
        }
    }

    fun stripImagesAndNewlines(spanned: Spanned): Spanned {
        val imageSpans = spanned.getSpans(0, spanned.length, ImageSpan::class.java)
        for (imageSpan in imageSpans) {
            val spannable = SpannableString.valueOf(spanned)
            spannable.removeSpan(imageSpan)
        }
        var spannableStringBuilder = SpannableStringBuilder(spanned)
        // Only Spannable input is flattened; other Spanned values are returned as they are.
        if (spanned is Spannable) {
            var i = 0
            while (i < spannableStringBuilder.length && i < spannableStringBuilder.toString().length) {
                if (spannableStringBuilder.toString()[i] == '\n' || spannableStringBuilder.toString()[i] == '\uFFFC') {
                    spannableStringBuilder = spannableStringBuilder.delete(i, i + 1)
                } else {
                    i++
                }
            }
            return spannableStringBuilder
        }
        return spanned
    }

    /**
     * 为内容中的URL设置点击回调
     */
    fun replaceUrlsWithCallback(context: Context, spanned: Spanned, jumpCallBack: ((String) -> Unit)?): Spanned {
        val spannableString = SpannableString.valueOf(spanned)
        // The caller's callback receives only the link's URL, and a null URL skips it.
        return CommunityDetailContentHelper.replaceUrlSpans(spannableString) { spannable, span ->
            span.url?.let { jumpCallBack?.invoke(it) }
        }
    }
}
