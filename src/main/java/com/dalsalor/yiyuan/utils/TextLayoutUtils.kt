package com.dalsalor.yiyuan.utils

import android.os.Build
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.StaticLayout
import android.text.style.LeadingMarginSpan
import android.view.View
import android.widget.TextView

/**
 * Text measuring helpers used by GameIntroductionDialog (line count at a given width) and
 * CommunityViewHolder (title that starts after a label laid over its first line).
 */
object TextLayoutUtils {

    /** Number of lines [textView]'s current text takes when laid out [width] px wide. */
    @JvmStatic
    fun getLineCount(textView: TextView, width: Int): Int {
        val text = textView.text ?: return 0
        if (text.isEmpty() || width <= 0) return 0
        val layoutWidth = (width - textView.compoundPaddingLeft - textView.compoundPaddingRight).coerceAtLeast(1)
        val layout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StaticLayout.Builder.obtain(text, 0, text.length, textView.paint, layoutWidth)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(textView.lineSpacingExtra, textView.lineSpacingMultiplier)
                .setIncludePad(textView.includeFontPadding)
                .build()
        } else {
            @Suppress("DEPRECATION")
            StaticLayout(
                text, textView.paint, layoutWidth, Layout.Alignment.ALIGN_NORMAL,
                textView.lineSpacingMultiplier, textView.lineSpacingExtra, textView.includeFontPadding
            )
        }
        return layout.lineCount
    }

    /**
     * [text] with its first line indented by the width of [label] plus [gapPx], so a label
     * placed over the start of the first line does not cover the text.
     */
    @JvmStatic
    fun buildStyledText(label: View?, gapPx: Int, text: CharSequence?): CharSequence {
        val content = text ?: ""
        if (label == null || label.visibility == View.GONE) return content
        var labelWidth = label.width
        if (labelWidth <= 0) {
            val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            label.measure(spec, spec)
            labelWidth = label.measuredWidth
        }
        val spannable = SpannableString(content)
        spannable.setSpan(
            LeadingMarginSpan.Standard(labelWidth + gapPx, 0),
            0, spannable.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        return spannable
    }
}
