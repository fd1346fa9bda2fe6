/*
 * Builds spannable text for TextViews: a two-part string whose second part is colored and
 * clickable, and an 11dp clickable inline icon, plus fake-bold toggles. Click lambdas are wrapped
 * in ColorClickableSpan or the nested ClickSpan; either fires only when the TextView routes
 * touches to spans, as with LinkMovementMethod.
 */
package com.dalsalor.yiyuan.utils.extension

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.dalsalor.yiyuan.custom.CenteredImageSpan
import com.dalsalor.yiyuan.help.ColorClickableSpan
import com.dalsalor.yiyuan.utils.DimensionUtils

object SpanExt {

    val instance: SpanExt
        get() = this

    /**
     * bold, applyTextStyle and applyBold all do the same thing as setFakeBold.
     */
    fun bold(textView: TextView, isBold: Boolean) = textView.setFakeBold(isBold)

    fun applyTextStyle(textView: TextView, isBold: Boolean) = textView.setFakeBold(isBold)

    fun applyBold(textView: TextView, isBold: Boolean) = textView.setFakeBold(isBold)

    /**
     * createClickableText and createTextClickSpan both forward unchanged to
     * createColorClickableText.
     */
    fun createClickableText(
        sourceString: String,
        @ColorInt sourceStringColor: Int,
        clickString: String,
        clickableColor: Int,
        onClickListener: (() -> Unit)?
    ): SpannableStringBuilder = createColorClickableText(sourceString, sourceStringColor, clickString, clickableColor, onClickListener)

    fun createTextClickSpan(
        sourceString: String,
        @ColorInt sourceStringColor: Int,
        clickString: String,
        clickableColor: Int,
        onClickListener: (() -> Unit)?
    ): SpannableStringBuilder = createColorClickableText(sourceString, sourceStringColor, clickString, clickableColor, onClickListener)

    /**
     * 设置是否粗体
     */
    fun TextView.setFakeBold(isBold: Boolean) {
        // Fake bold thickens glyph strokes through the Paint, so it works without a bold typeface.
        paint.isFakeBoldText = isBold
    }

    /**
     * 创建一个ImageSpan
     * @context Context
     * @imageRes @DrawableRes Int
     * @onClickListener 点击事件回调
     */
    fun createImageClickSpan(
        context: Context,
        @DrawableRes imageRes: Int,
        onClickListener: (() -> Unit)?
    ): SpannableStringBuilder {
        // The !! throws if the resource id yields no drawable.
        val drawable: Drawable = ContextCompat.getDrawable(context, imageRes)!!
        // Fixes the icon at 11dp square; a drawable needs bounds before a span can draw it.
        drawable.setBounds(
            0,
            0,
            DimensionUtils.dpToPx(context, 11),
            DimensionUtils.dpToPx(context, 11)
        )
        val msSpan = CenteredImageSpan(drawable)

        // The text is only a carrier: the image span covers all of it, so the icon shows in its
        // place, and the click span covers the same range.
        val ssb = SpannableStringBuilder("customImage")
        ssb.setSpan(msSpan, 0, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(ClickSpan(onClickListener), 0, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return ssb
    }

    fun createColorClickableText(
        sourceString: String,
        @ColorInt
        sourceStringColor: Int,
        clickString: String,
        clickableColor: Int,
        onClickListener: (() -> Unit)?
    ): SpannableStringBuilder  {
        val styledText = SpannableStringBuilder()
        // 添加不需要点击处理的部分
        styledText.append(sourceString)

        // For "Agree to " (9 chars) and "Terms", the plain color covers 0..9 and the clickable
        // span 9..14.
        styledText.append(clickString)
        // EXCLUSIVE_INCLUSIVE lets text inserted at the end of a span's range extend that span.
        styledText.setSpan(
            ForegroundColorSpan(sourceStringColor),
            0,
            sourceString.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )

        // 添加需要点击处理的部分
        styledText.setSpan(
            ColorClickableSpan(clickableColor, onClickListener),
            sourceString.length, styledText.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )

        return styledText
    }


    class ClickSpan(private val callback: (() -> Unit)?) : ClickableSpan() {
        override fun onClick(widget: View) {
            // A null callback makes a tap do nothing.
            callback?.invoke()
        }
    }
}
