/*
 * Turns comment HTML into a Spannable whose inline images are drawn at a fixed height. parse
 * renders the HTML, then handles each ImageSpan that has a source. It loads the image through
 * Coil, suspending until the request finishes, and scales it to the comment_guide_tag_height
 * dimension while keeping its aspect ratio. It then puts a CenteredImageSpan over the same text
 * range. Images that fail to load keep their original span.
 */
package com.dalsalor.yiyuan.main.game.help

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import coil.imageLoader
import coil.request.ImageRequest
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.custom.CenteredImageSpan
import com.dalsalor.yiyuan.html.Html
import com.norteria.kapaiougdt00.R

object CommentParseHelper {

    /** Name most callers use for [parse]. */
    suspend fun parseComment(html: String, os: Int?): Spannable = parse(html, os)

    suspend fun parse(html: String, os: Int?): Spannable {
        val context = BTApp.getContext()
        // html parse flags: 63 for os 2, otherwise 0
        val flags = if (os == 2) {
            63
        } else {
            0
        }
        val spannable = try {
            SpannableString.valueOf(Html.fromHtml(html, flags))
        } catch (e: Exception) {
            e.printStackTrace()
            // If rendering throws, the raw HTML is returned as plain text with no image handling.
            return SpannableStringBuilder(html)
        }

        // 匹配html的需要单独处理
        val imageSpans = spannable.getSpans(0, spannable.length, ImageSpan::class.java)
        val targetHeight = context.resources.getDimensionPixelSize(R.dimen.comment_guide_tag_height)

        imageSpans.forEach { image ->
            val source = image.source ?: return@forEach
            val request = ImageRequest.Builder(context).data(source).build()
            val drawable = context.imageLoader.execute(request).drawable

            if (drawable != null) {
                // The width keeps the aspect ratio. For example, with a target height of 40 px, a
                // 100x50 image becomes 80x40.
                drawable.setBounds(
                    0, 0,
                    (targetHeight * (drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight)).toInt(),
                    targetHeight
                )
                // Start and end are read before removal, because a span's range can no longer be
                // looked up once it is removed.
                val start = spannable.getSpanStart(image)
                val end = spannable.getSpanEnd(image)
                spannable.removeSpan(image)
                spannable.setSpan(
                    CenteredImageSpan(drawable, source),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        return spannable
    }

}
